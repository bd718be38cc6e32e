package com.sw.huomadianjing.module;

import android.os.Message;

import com.sw.huomadianjing.utils.CityDataManager;

/**
 * Splash data loading thread
 */
class SplashCheckThread extends Thread {
    final SplashActivity activity;

    SplashCheckThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        performdatabaseCheck();
    }

    /**
     * Runs off the main thread, and its only result goes back through splashHandler, which creates
     * the presenter.
     */
    public void performdatabaseCheck() {
        // CityDataManager load
        boolean isReady = CityDataManager.getInstance().loadCityData();
        // when data is loaded, notify the splash handler
        if (isReady) {
            // Nothing is sent when loading fails, so on that path the presenter stays unset.
            Message msg = Message.obtain();
            msg.what = 0;
            activity.splashHandler.sendMessage(msg);
        }
    }
}
