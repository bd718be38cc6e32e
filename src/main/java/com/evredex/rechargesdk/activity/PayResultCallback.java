/*
 * Receives payment outcomes from the PayChannel, from the activity's EventBus handlers and from
 * message 4. Each outcome uploads a tagged log, shows a short toast, records a mode number in
 * RechargeContext and re-enables the pay buttons. Success, failure and pending also close the
 * recharge screen, while cancel leaves the pay view open for another attempt.
 */
package com.evredex.rechargesdk.activity;

import android.widget.Toast;

import com.evredex.rechargesdk.pay.api.PayCallback;
import com.evredex.rechargesdk.payment.RechargeContext;

final class PayResultCallback
    implements PayCallback
{

    final RechargeActivity activity;

    @Override
    public final void onFailure()
    {
        activity.uploadLog("Pay-FAILURE", null);
        Toast.makeText(activity, "\u652F\u4ED8\u5931\u8D25", Toast.LENGTH_SHORT).show();
        RechargeContext.getInstance(activity).setMode(4097);
        // Re-enabling here means the countdown's next tick resets and stops instead of firing the
        // timeout.
        activity.setPayButtonsEnabled(true);
        activity.closeRecharge();
    }

    @Override
    public final void onSuccess()
    {
        activity.uploadLog("Pay-SUCCESS", null);
        Toast.makeText(activity, "\u652F\u4ED8\u6210\u529F", Toast.LENGTH_SHORT).show();
        RechargeContext.getInstance(activity).setMode(0);
        activity.setPayButtonsEnabled(true);
        activity.closeRecharge();
    }

    @Override
    public final void onCancel()
    {
        activity.uploadLog("Pay-CANCEL", null);
        Toast.makeText(activity, "\u652F\u4ED8\u53D6\u6D88", Toast.LENGTH_SHORT).show();
        RechargeContext.getInstance(activity).setMode(4112);
        activity.setPayButtonsEnabled(true);
    }

    @Override
    public final void onPending()
    {
        activity.uploadLog("Pay-DOING", null);
        Toast.makeText(activity, "\u652F\u4ED8\u7ED3\u679C\u786E\u8BA4\u4E2D", Toast.LENGTH_SHORT).show();
        RechargeContext.getInstance(activity).setMode(4098);
        activity.setPayButtonsEnabled(true);
        activity.closeRecharge();
    }

    PayResultCallback(RechargeActivity rechargeactivity)
    {
        activity = rechargeactivity;
    }
}
