/*
 * Answers the payment SDK's request for a pay mode by blocking in the activity's pollOrderResult,
 * using payMode as the poll budget, and returns the resulting order or null.
 */
package com.sw.huomadianjing.module.competition.ui;

import com.evredex.rechargesdk.entity.OrderResult;
import com.evredex.rechargesdk.interfaces.SWCallbackListener;

/**
 * 支付模式回调
 *
 * @see com.evredex.rechargesdk.interfaces.SWCallbackListener
 */
class PayModeCallback implements SWCallbackListener {

    final ApplayCompetitionActivity activity;

    PayModeCallback(ApplayCompetitionActivity activity) {
        this.activity = activity;
    }


    @Override
    public OrderResult onPayModeBack(String mode) {
        return activity.pollOrderResult(mode, activity.payMode);
    }
}
