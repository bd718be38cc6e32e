/*
 * Runs when CountdownTask reaches zero with the pay buttons still disabled. It logs a timeout and
 * re-enables the buttons, leaving the screen open.
 */
package com.evredex.rechargesdk.activity;

import com.evredex.rechargesdk.interfaces.VoidAction;
import com.evredex.rechargesdk.utils.Logger;

final class PayTimeoutCallback
    implements VoidAction
{

    final RechargeActivity activity;

    @Override
    public final void execute()
    {
        activity.uploadLog("Pay-TIMEOUT", null);
        Logger.debug("countdown is finished");
        activity.setPayButtonsEnabled(true);
    }

    PayTimeoutCallback(RechargeActivity rechargeactivity)
    {
        activity = rechargeactivity;
    }
}
