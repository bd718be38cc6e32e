/*
 * Answers the recharge SDK's pay-mode callback by passing the order code to
 * SubmitActivity.waitOrderResult and returning that OrderResult to the SDK.
 */
package com.sw.huomadianjing.module.prize.ui;

import com.evredex.rechargesdk.entity.OrderResult;
import com.evredex.rechargesdk.interfaces.SWCallbackListener;

class PayModeCallback implements SWCallbackListener {
    final SubmitActivity activity;

    PayModeCallback(SubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public OrderResult onPayModeBack(String orderCode) {
        return activity.waitOrderResult(orderCode);
    }
}
