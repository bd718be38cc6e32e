/*
 * Receives the binding events for the SMC remote service and passes the service interface to the
 * gateway. On connect it stores the proxy and notifies under bindLock, which wakes the SmcBindTask
 * waiting on the same lock.
 */
package com.zaltedex.smc.sdk.pay.gateway;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zaltedex.smc.SftCheckout;

/**
 * 绑定方付通的服务
 */
class SmcServiceConnection implements ServiceConnection {
    final SmcPayGateway gateway;

    /**
     * 构造函数
     *
     * @param gateway
     */
    SmcServiceConnection(SmcPayGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (gateway.bindLock) {
            gateway.service = SftCheckout.Stub.asInterface(service);
            // 全部绑定了，唤醒线程
            gateway.bindLock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The field is cleared outside the lock, so a later pay call finds service null and binds
        // again.
        gateway.service = null;
    }
}
