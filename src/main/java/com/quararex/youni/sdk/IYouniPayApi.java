/*
 * Binder interface for a payment service with three calls: start a payment from a parameter string
 * and the caller's package name, register an IBizCallback and receive a long, and set a long
 * token. YouniPayApiStub decodes incoming transactions by code and dispatches them to the abstract
 * methods, writing the no-exception marker and any return value into the reply. YouniPayApiProxy
 * encodes the same arguments for a remote binder. Both sides depend on the same descriptor,
 * transaction codes and argument order, so a change on one side must be matched on the other.
 */
package com.quararex.youni.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 运行在Youni上的支付服务接口
 * 
 */
public interface IYouniPayApi extends IInterface
{
	void startPayment(String payParams, String packageName) throws RemoteException;

	long registerCallback(IBizCallback stub) throws RemoteException;

	void setToken(long token) throws RemoteException;

	public abstract static class YouniPayApiStub extends Binder implements IYouniPayApi
	{
		private static final String DESCRIPTOR = "com.quararex.youni.sdk.IYouniPayApi";

		/**
		 * Codes follow declaration order from FIRST_CALL_TRANSACTION: startPayment +0,
		 * registerCallback +1, setToken +2. Renumbering breaks any peer that still uses the old
		 * codes.
		 */
		static final int TRANSACTION_startPayment = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_setToken = (IBinder.FIRST_CALL_TRANSACTION + 2);

		public YouniPayApiStub()
		{
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder gives null. A binder in the same process gives the local object, and any
		 * other binder is wrapped in a proxy.
		 */
		public static IYouniPayApi asInterface(IBinder obj)
		{
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IYouniPayApi)
			{
				return (IYouniPayApi) iin;
			}
			return new YouniPayApiProxy(obj);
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
			case TRANSACTION_startPayment:
			{
				data.enforceInterface(DESCRIPTOR);
				// Read order must equal the proxy's write order: payParams, then packageName.
				this.startPayment(data.readString(), data.readString());
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_registerCallback:
			{
				data.enforceInterface(DESCRIPTOR);
				// The callback binder is turned into an IBizCallback through its stub's
				// asInterface, so a null binder reaches registerCallback as null.
				final long ret = this.registerCallback(IBizCallback.BizCallbackStub
						.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				// Reply layout is the exception marker, then the long; the proxy reads them in
				// that order.
				reply.writeLong(ret);
				return true;
			}
			case TRANSACTION_setToken:
			{
				data.enforceInterface(DESCRIPTOR);
				this.setToken(data.readLong());
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class YouniPayApiProxy implements IYouniPayApi
		{
			private IBinder mRemote;

			YouniPayApiProxy(IBinder remote)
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

			public void startPayment(String payParams, String packageName) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(payParams);
					_data.writeString(packageName);
					mRemote.transact(TRANSACTION_startPayment, _data, _reply, 0);
					_reply.readException();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			public long registerCallback(IBizCallback stub) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				long _result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null callback is sent as a null binder instead of throwing.
					_data.writeStrongBinder((stub != null ? stub.asBinder() : null));
					mRemote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
					_reply.readException();
					// The long is read only after readException, which throws if the service
					// failed, so _result is always assigned when it is returned.
					_result = _reply.readLong();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public void setToken(long token) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeLong(token);
					mRemote.transact(TRANSACTION_setToken, _data, _reply, 0);
					_reply.readException();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
