/*
 * Calls showLoading on the view as the apply chain is subscribed. This is the only call the apply
 * chain makes on the view.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class ApplyStartAction implements Action0 {
    final ApplyApiImpl api;
    final DataView callback;

    ApplyStartAction(ApplyApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
