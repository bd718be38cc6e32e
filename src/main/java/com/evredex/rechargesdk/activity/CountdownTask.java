/*
 * Counts down the payment timeout once a second on the activity's countdownHandler while the pay
 * buttons stay disabled. It resets the shared count and stops once they are re-enabled, and runs
 * the timeout listener when the count reaches zero.
 */
package com.evredex.rechargesdk.activity;

import com.evredex.rechargesdk.utils.Logger;

final class CountdownTask
    implements Runnable
{

    final RechargeActivity activity;

    @Override
    public final void run()
    {
        // Trace from 10: the first run, posted with no delay, leaves 9, and ten runs a second
        // apart reach 0. The next run, about ten seconds after the first, resets the count and
        // fires the listener instead of reposting, which ends the loop.
        if(activity.countdownSeconds < 1L)
        {
            activity.resetCountdown();
            if(activity.timeoutListener != null)
            {
                activity.timeoutListener.execute();
            }
        } else
        if(!activity.payButtonsEnabled)
        {
            activity.countdownSeconds = activity.countdownSeconds - 1L;
            Logger.debug((new StringBuilder("countdown:")).append(activity.countdownSeconds).toString());
            activity.countdownHandler.postDelayed(this, 1000L);
        } else
        {
            activity.resetCountdown();
        }
    }

    CountdownTask(RechargeActivity rechargeactivity)
    {
        activity = rechargeactivity;
    }
}
