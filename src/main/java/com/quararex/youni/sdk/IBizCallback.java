/*
 * Binder interface for one callback that carries a single string. BizCallbackStub is the receiving
 * side: it unpacks an incoming transaction and calls onResult. BizCallbackProxy is the sending
 * side: it packs the string into a Parcel and transacts it to the remote binder. asInterface
 * chooses between them, returning the object itself when it lives in this process and wrapping the
 * binder in a proxy otherwise.
 */
package com.quararex.youni.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBizCallback extends IInterface
{
	void onResult(String result) throws RemoteException;

	public static abstract class BizCallbackStub extends Binder implements IBizCallback
	{
		private static final String DESCRIPTOR = "com.quararex.youni.sdk.IBizCallback";

		/**
		 * Stub and proxy must use the same code for onResult, or the stub falls through to
		 * Binder's default handling.
		 */
		static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

		public BizCallbackStub()
		{
			// Registering under DESCRIPTOR lets queryLocalInterface return this object directly to
			// callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IBizCallback asInterface(IBinder obj)
		{
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IBizCallback)
			{
				return (IBizCallback) iin;
			}
			return new BizCallbackProxy(obj);
		}

		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException
		{
			switch (code)
			{
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_onResult:
			{
				// Rejects a parcel whose interface token differs from the one the proxy writes
				// with writeInterfaceToken.
				data.enforceInterface(DESCRIPTOR);
				this.onResult(data.readString());
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class BizCallbackProxy implements IBizCallback
		{
			private IBinder mRemote;

			BizCallbackProxy(IBinder remote)
			{
				mRemote = remote;
			}

			public IBinder asBinder()
			{
				return mRemote;
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			public void onResult(String result) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(result);
					// Flags 0 make a two-way call that waits for the reply. readException then
					// rethrows an exception the remote side reported.
					mRemote.transact(TRANSACTION_onResult, _data, _reply, 0);
					_reply.readException();
				}
				finally
				{
					// Recycling in finally returns both parcels to the pool even when transact
					// throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
