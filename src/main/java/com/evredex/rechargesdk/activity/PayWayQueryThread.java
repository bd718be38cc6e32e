/*
 * Runs fetchPayWay on a background thread; the pay-way result reaches resultHandler as message 1.
 */
package com.evredex.rechargesdk.activity;

final class PayWayQueryThread extends Thread
{

    final RechargeActivity activity;

    PayWayQueryThread(RechargeActivity rechargeactivity)
    {
        activity = rechargeactivity;
    }

    @Override
    public final void run()
    {
        activity.fetchPayWay();
    }
}
