/*
 * Receives the remaining-second values of the splash countdown and ignores them. Only completion
 * acts, by asking the activity to check for a version upgrade.
 */
package com.sw.huomadianjing.module;

import rx.Subscriber;

/**
 * Splash countdown observer
 */
class SplashCountdownSubscriber extends Subscriber<Integer> {
    final SplashActivity activity;

    SplashCountdownSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.checkVersionUpgrade();
    }

    /**
     * Errors are swallowed, so a failed countdown never reaches checkVersionUpgrade.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Integer data) {
        handleCountdown(data);
    }

    public void handleCountdown(final Integer data) {
    }
}
