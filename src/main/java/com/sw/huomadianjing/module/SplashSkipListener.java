/*
 * Click listener that calls the activity's checkVersionUpgrade at once, the same call
 * SplashCountdownSubscriber makes when the countdown completes.
 */
package com.sw.huomadianjing.module;

import android.view.View;

/**
 * Splash onClick listener
 */
class SplashSkipListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashSkipListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkVersionUpgrade();
    }
}
