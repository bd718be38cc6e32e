/*
 * Defines a Binder IPC contract for delivering a checkout result (order number, status, error code
 * and an optional Bundle) from one process to another. Stub is the receiving side, and asInterface
 * gives callers either the in-process object or a Proxy that packs the arguments into a Parcel and
 * sends them as transaction 1. Stub.onTransact unpacks the same layout in the same order and calls
 * the subclass's onCheckoutResult. The Bundle travels both ways: the receiver writes it back into
 * the reply, and the Proxy reads that reply into the caller's Bundle.
 */
package com.zaltedex.smc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract interface CheckoutCallback extends IInterface
{
  public abstract void onCheckoutResult(String orderNo, String orderStatus,
      int errorCode, Bundle resultDataBundle) throws RemoteException;

  public static abstract class Stub extends Binder implements CheckoutCallback
  {
    /**
     * Interface token that both sides write and check; the literals below repeat it and must stay
     * identical, or enforceInterface rejects the call.
     */
    private static final String DESCRIPTOR = "com.zaltedex.smc.ICheckoutCallback";
    static final int TRANSACTION_onCheckoutResult = 1;

    public Stub()
    {
      // Registering this object as the local implementation lets queryLocalInterface in
      // asInterface return it directly inside the same process.
      attachInterface(this, "com.zaltedex.smc.ICheckoutCallback");
    }

    public static CheckoutCallback asInterface(IBinder obj)
    {
      CheckoutCallback callback;
      if (obj == null)
      {
        callback = null;
      }
      else
      {
        IInterface iin = obj.queryLocalInterface("com.zaltedex.smc.ICheckoutCallback");
        // A binder from another process, or one whose local interface is another type, is wrapped
        // in a Proxy so that calls go through transact.
        if ((iin == null) || (!(iin instanceof CheckoutCallback)))
          callback = new Proxy(obj);
        else
          callback = (CheckoutCallback)iin;
      }
      return callback;
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      boolean handled;
      switch (code)
      {
      case TRANSACTION_onCheckoutResult:
      {
        data.enforceInterface("com.zaltedex.smc.ICheckoutCallback");
        String orderNo = data.readString();
        String orderStatus = data.readString();
        int errorCode = data.readInt();
        Bundle resultDataBundle;
        // An int flag comes before the Bundle: non-zero means a Bundle follows and zero means
        // null, matching how Proxy.onCheckoutResult writes it.
        if (data.readInt() != 0)
          resultDataBundle = Bundle.CREATOR.createFromParcel(data);
        else
          resultDataBundle = null;
        onCheckoutResult(orderNo, orderStatus, errorCode, resultDataBundle);
        reply.writeNoException();
        // The reply carries the Bundle back with the same flag scheme, so changes the
        // implementation makes to it can reach the caller.
        if (resultDataBundle != null)
        {
          reply.writeInt(1);
          resultDataBundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
        else
        {
          reply.writeInt(0);
        }
        handled = true;
        break;
      }
      // INTERFACE_TRANSACTION is the framework's descriptor query, answered with the token.
      case INTERFACE_TRANSACTION:
        reply.writeString("com.zaltedex.smc.ICheckoutCallback");
        handled = true;
        break;
      default:
        handled = super.onTransact(code, data, reply, flags);
        break;
      }
      return handled;
    }

    private static class Proxy
      implements CheckoutCallback
    {
      private IBinder remote;

      Proxy(IBinder remote)
      {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }

      public String getInterfaceDescriptor()
      {
        return "com.zaltedex.smc.ICheckoutCallback";
      }

      @Override
      public void onCheckoutResult(String orderNo, String orderStatus,
          int errorCode, Bundle resultDataBundle) throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.zaltedex.smc.ICheckoutCallback");
          data.writeString(orderNo);
          data.writeString(orderStatus);
          data.writeInt(errorCode);
          if (resultDataBundle != null)
          {
            data.writeInt(1);
            resultDataBundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Flags 0 make this a blocking two-way call, so the reply can be read as soon as it
          // returns.
          this.remote.transact(TRANSACTION_onCheckoutResult, data, reply, 0);
          // Rethrows any exception the remote side wrote in place of writeNoException, before any
          // result is read.
          reply.readException();
          if (reply.readInt() != 0)
            resultDataBundle.readFromParcel(reply);
        }
        finally
        {
          // Parcels come from a shared pool and are returned in finally, even when transact
          // throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
