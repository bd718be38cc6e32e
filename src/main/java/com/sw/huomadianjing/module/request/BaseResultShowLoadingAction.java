/*
 * Tells the DataView to show its loading state the moment the exchange request is subscribed,
 * before any network response arrives.
 */
package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class BaseResultShowLoadingAction implements Action0 {
    final BaseResultLoader loader;
    final DataView callback;

    BaseResultShowLoadingAction(BaseResultLoader loader, DataView callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
