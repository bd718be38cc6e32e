/*
 * Runs as the ad chain is subscribed and calls showLoading on the view, before any response
 * arrives.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class AdStartAction implements Action0 {
    final AdApiImpl api;
    final DataView callback;

    AdStartAction(AdApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
