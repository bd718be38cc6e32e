/*
 * Calls RechargeContext.checkLogSwitch on a background thread. onCreate starts it right after the
 * pay-way query thread, and the two run concurrently.
 */
package com.evredex.rechargesdk.activity;

import com.evredex.rechargesdk.payment.RechargeContext;

final class SdkShutdownThread extends Thread
{

    final RechargeActivity activity;

    SdkShutdownThread(RechargeActivity rechargeactivity)
    {
        activity = rechargeactivity;
    }

    @Override
    public final void run()
    {
        RechargeContext.getInstance(activity).checkLogSwitch();
    }
}
