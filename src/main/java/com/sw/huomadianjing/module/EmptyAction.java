/*
 * An RxJava Action0 whose call does nothing; the stored activity is never read here.
 */
package com.sw.huomadianjing.module;

import rx.functions.Action0;

class EmptyAction implements Action0 {
    final SplashActivity activity;

    EmptyAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
    }
}
