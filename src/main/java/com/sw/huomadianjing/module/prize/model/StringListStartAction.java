/*
 * Action run when the string list request is subscribed; it tells the DataView to show loading
 * before any result arrives.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class StringListStartAction implements Action0 {
    final StringListFetcher fetcher;
    final DataView callback;

    StringListStartAction(StringListFetcher fetcher, DataView callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
