/*
 * Puts the DataView into its loading state when the exchange-list request is subscribed, upstream
 * of observeOn, so it runs on the subscribing thread.
 */
package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class ExchangeShowLoadingAction implements Action0 {
    final ExchangeLoaderImpl loader;
    final DataView callback;

    ExchangeShowLoadingAction(ExchangeLoaderImpl loader, DataView callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
