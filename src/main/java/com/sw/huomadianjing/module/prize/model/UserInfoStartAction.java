/*
 * Loading action for the accept branch of UserInfoFetcher; on subscribe it tells the DataView to
 * show loading.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class UserInfoStartAction implements Action0 {
    final UserInfoFetcher fetcher;
    final DataView callback;

    UserInfoStartAction(UserInfoFetcher fetcher, DataView callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
