/*
 * Delivers a payment outcome from the SMC flow to the caller on this handler's thread. It removes
 * the callback registered under the gateway's callbackId, so at most one result reaches the caller
 * and later messages for the same id are dropped.
 */
package com.zaltedex.smc.sdk.pay.gateway;

import android.os.Handler;
import android.os.Message;

import com.zaltedex.smc.sdk.callback.CallbackRegistry;
import com.zaltedex.smc.sdk.callback.PaymentCallback;

/**
 * SMC 支付结果处理类
 */
class SmcResultHandler extends Handler {
    final SmcPayGateway gateway;

    SmcResultHandler(SmcPayGateway gateway) {
        super();
        this.gateway = gateway;
    }

    @Override
    public void handleMessage(Message msg) {
        /**
         * 本地支付请求返回信息中只有一个obj信息，没有其他数据
         */
        PaymentCallback callback = CallbackRegistry.remove(gateway.callbackId.longValue());
        /**
         * 返回结果
         */
        if (callback != null) {
            callback.onResult((String) msg.obj);
        }

        super.handleMessage(msg);
    }
}
