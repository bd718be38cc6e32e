/*
 * Defines the Binder IPC contract of a checkout service: querying a payment by order number, and
 * registering or unregistering a CheckoutCallback. As in CheckoutCallback, Stub serves incoming
 * transactions 1 to 3. asInterface returns either the in-process object or a Proxy that writes the
 * interface token and arguments, calls transact, then reads back any exception and the result.
 * Callbacks travel as binders, so the service side gets a CheckoutCallback it can later call back
 * into the registering process. Transaction codes and argument order must agree between Proxy and
 * onTransact.
 */
package com.zaltedex.smc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface SftCheckout extends IInterface
{
  public abstract String queryPayment(String orderNo) throws RemoteException;

  public abstract void registerCallback(CheckoutCallback callback)
      throws RemoteException;

  public abstract void unregisterCallback(CheckoutCallback callback)
      throws RemoteException;

  public static abstract class Stub extends Binder implements SftCheckout
  {
    private static final String DESCRIPTOR = "com.zaltedex.smc.ISFTCheckout";
    /**
     * Proxy methods send these codes and onTransact switches on them, so renumbering one side
     * means renumbering the other.
     */
    static final int TRANSACTION_queryPayment = 1;
    static final int TRANSACTION_registerCallback = 2;
    static final int TRANSACTION_unregisterCallback = 3;

    public Stub()
    {
      attachInterface(this, "com.zaltedex.smc.ISFTCheckout");
    }

    public static SftCheckout asInterface(IBinder obj)
    {
      SftCheckout checkout;
      if (obj == null)
      {
        checkout = null;
      }
      else
      {
        IInterface iin = obj.queryLocalInterface("com.zaltedex.smc.ISFTCheckout");
        if ((iin == null) || (!(iin instanceof SftCheckout)))
          checkout = new Proxy(obj);
        else
          checkout = (SftCheckout)iin;
      }
      return checkout;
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
      // Starts true, so only the default branch can make onTransact report an unknown code.
      boolean handled = true;
      switch (code)
      {
      case TRANSACTION_queryPayment:
      {
        data.enforceInterface("com.zaltedex.smc.ISFTCheckout");
        // The reply holds the no-exception marker followed by the string, which is the order
        // Proxy.queryPayment reads them in.
        String payment = queryPayment(data.readString());
        reply.writeNoException();
        reply.writeString(payment);
        break;
      }
      case TRANSACTION_registerCallback:
        data.enforceInterface("com.zaltedex.smc.ISFTCheckout");
        // The callback arrives as a binder; asInterface turns null into null and a remote binder
        // into a CheckoutCallback proxy that the implementation can call onCheckoutResult on
        // later.
        registerCallback(CheckoutCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        break;
      case TRANSACTION_unregisterCallback:
        data.enforceInterface("com.zaltedex.smc.ISFTCheckout");
        // For a remote binder, asInterface builds a new Proxy on every call, so the object passed
        // here is not the one passed to registerCallback; only their asBinder() values match.
        unregisterCallback(CheckoutCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        break;
      case INTERFACE_TRANSACTION:
        reply.writeString("com.zaltedex.smc.ISFTCheckout");
        break;
      default:
        handled = super.onTransact(code, data, reply, flags);
        break;
      }
      return handled;
    }

    private static class Proxy
      implements SftCheckout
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
        return "com.zaltedex.smc.ISFTCheckout";
      }

      @Override
      public String queryPayment(String orderNo)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.zaltedex.smc.ISFTCheckout");
          data.writeString(orderNo);
          this.remote.transact(TRANSACTION_queryPayment, data, reply, 0);
          reply.readException();
          // The string is read only after readException, matching the reply order that onTransact
          // writes.
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void registerCallback(CheckoutCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.zaltedex.smc.ISFTCheckout");
          // A null callback is sent as a null binder, which the receiving asInterface turns back
          // into null.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.remote.transact(TRANSACTION_registerCallback, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void unregisterCallback(CheckoutCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.zaltedex.smc.ISFTCheckout");
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.remote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
