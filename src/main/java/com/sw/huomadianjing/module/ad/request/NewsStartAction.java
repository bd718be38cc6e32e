/*
 * Calls showLoading on the DataView when the news request is subscribed. It sits before observeOn,
 * so it runs on the subscribing thread before any data or error arrives.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class NewsStartAction implements Action0 {

    final NewsPagedRequest mOwner;
    final DataView mCallback;

    NewsStartAction(NewsPagedRequest owner, DataView callback) {
        this.mOwner = owner;
        this.mCallback = callback;
    }

    @Override
    public void call() {
        mCallback.showLoading();
    }
}
