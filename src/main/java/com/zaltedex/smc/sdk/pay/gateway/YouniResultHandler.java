/*
 * Receives the message PayClient sends when a Youni payment finishes and passes the caller a
 * reshaped result. It takes the callback out of CallbackRegistry first, so a repeated message for
 * the same id is ignored; msg.obj is cast to String and reshaped by buildResult.
 */
package com.zaltedex.smc.sdk.pay.gateway;

import android.os.Handler;
import android.os.Message;

import com.zaltedex.smc.sdk.callback.CallbackRegistry;
import com.zaltedex.smc.sdk.callback.PaymentCallback;

/**
 * 友尼联动支付返回结果处理器
 */
class YouniResultHandler extends Handler {
    final YouniPayGateway gateway;

    YouniResultHandler(YouniPayGateway gateway) {
        super();
        this.gateway = gateway;
    }

    @Override
    public void handleMessage(Message msg) {

        // 返回订单详情
        PaymentCallback callback = CallbackRegistry.remove(gateway.callbackId.longValue());
        if (callback != null) {
            callback.onResult(gateway.buildResult((String) msg.obj));
        }
    }
}
