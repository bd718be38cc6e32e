package com.evredex.rechargesdk.activity;

import android.view.animation.Animation;

import java.util.Timer;

final class PayTypeAnimationListener implements Animation.AnimationListener {
    final RechargeActivity activity;

    PayTypeAnimationListener(RechargeActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        new Timer().schedule(new ReEnableClickTask(this), 20);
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
