/*
 * Handles messages for the splash activity on the handler's Looper thread. Any message, whatever
 * its what value, replaces the activity's presenter with a new CityPickPresenter.
 */
package com.sw.huomadianjing.module;

import android.os.Handler;
import android.os.Message;

import com.sw.huomadianjing.module.competition.presenter.CityPickPresenter;

/**
 * Splash message handler
 */
class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.presenter = new CityPickPresenter(activity);
    }
}
