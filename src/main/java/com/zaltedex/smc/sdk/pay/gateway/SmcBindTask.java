/*
 * Runs on a worker thread: it waits until the SMC service is bound, sends one payment query
 * through it, and posts the outcome to the gateway's handler as a JSON string with what = -1.
 * Whether the query returns or throws, the task unbinds the service and clears bound, so the
 * gateway can take another payment.
 */
package com.zaltedex.smc.sdk.pay.gateway;

import android.os.Message;

import org.json.JSONObject;

/**
 * 绑定远程服务，并且执行支付方法，调用远程服务获取数据
 */
class SmcBindTask implements Runnable {
    final SmcPayGateway gateway;
    private final JSONObject request;

    SmcBindTask(SmcPayGateway gateway, JSONObject request) {
        this.gateway = gateway;
        this.request = request;
    }

    @Override
    public void run() {
        Message message = new Message();
        try {
            // The null check sits inside the lock, so a connection that arrives between the check
            // and the wait still reaches this thread through notify.
            synchronized (gateway.bindLock) {
                if (gateway.service == null) {
                    gateway.bindLock.wait();
                }
            }
            gateway.service.registerCallback(gateway.listener);
            String result;
            try {
                result = gateway.service.queryPayment(request.toString());
            } finally {
                // The listener is unregistered even when the query throws, so it is not left on
                // the remote service.
                gateway.service.unregisterCallback(gateway.listener);
            }
            message.what = -1;
            message.obj = result;
            gateway.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            message.what = -1;
            message.obj = gateway.errorString("支付失败:" + e.getMessage());
            gateway.handler.sendMessage(message);
        } finally {
            gateway.context.unbindService(gateway.connection);
            gateway.bound = false;
        }
    }
}
