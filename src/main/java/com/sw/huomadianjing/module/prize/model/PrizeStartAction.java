/*
 * Action run when the prize request is subscribed; it tells the DataView to show loading before
 * any result arrives.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class PrizeStartAction implements Action0 {
    final PrizeListFetcher fetcher;
    final DataView callback;

    PrizeStartAction(PrizeListFetcher fetcher, DataView callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
