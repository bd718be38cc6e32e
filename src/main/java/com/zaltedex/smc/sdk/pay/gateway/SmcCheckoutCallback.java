/*
 * Binder-side CheckoutCallback implementation that keeps the SmcPayGateway passed at construction,
 * while its result method has an empty body.
 */
package com.zaltedex.smc.sdk.pay.gateway;

import android.os.Bundle;

import com.zaltedex.smc.CheckoutCallback;

/**
 * 方付通的支付回调；支付结果已由 SmcBindTask 从 queryPayment 的返回值送出，这里不再处理
 */
class SmcCheckoutCallback extends CheckoutCallback.Stub {
    final SmcPayGateway gateway;

    SmcCheckoutCallback(SmcPayGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public void onCheckoutResult(String orderNo, String orderStatus, int errorCode, Bundle resultDataBundle) {
    }
}
