/*
 * A timer task that runs on the timer thread and must not touch views there, so it posts an
 * EnableClickRunnable to the activity's UI thread.
 */
package com.evredex.rechargesdk.activity;

import java.util.TimerTask;

final class ReEnableClickTask extends TimerTask {
    final PayTypeAnimationListener animationListener;

    ReEnableClickTask(PayTypeAnimationListener payTypeAnimationListener) {
        animationListener = payTypeAnimationListener;
    }

    @Override
    public final void run() {
        animationListener.activity.runOnUiThread(new EnableClickRunnable(this));
    }
}
