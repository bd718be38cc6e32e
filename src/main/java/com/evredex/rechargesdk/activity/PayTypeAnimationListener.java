/*
 * Locks the pay-type controls while an animation plays and unlocks them shortly after it ends.
 * onAnimationStart turns clicks off. onAnimationEnd schedules a ReEnableClickTask on a one-shot
 * Timer, and that task passes the re-enable step back to the UI thread.
 */
package com.evredex.rechargesdk.activity;

import android.view.animation.Animation;

import java.util.Timer;
import java.util.TimerTask;

final class PayTypeAnimationListener implements Animation.AnimationListener {
    final RechargeActivity activity;

    PayTypeAnimationListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // A fresh Timer is made for each animation end; cancelling it in finally after the single
        // run ends its background thread.
        final Timer timer = new Timer();
        final TimerTask task = new ReEnableClickTask(this);
        // Fires once, 20 ms after the animation ends.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 20);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.payView.payTypeSelect.setClickable(false);
    	activity.payTypeView.setItemClickEnabled(false);
    }
}
