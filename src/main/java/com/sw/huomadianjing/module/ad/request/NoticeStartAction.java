/*
 * Subscribe-time hook for the notice request that asks the DataView to show loading.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class NoticeStartAction implements Action0 {
    final NoticePagedSource source;
    final DataView callback;

    NoticeStartAction(NoticePagedSource pagedSource, DataView callback) {
        this.source = pagedSource;
        this.callback = callback;
    }

    @Override
    public void call() {
        // This runs on the thread that calls subscribe, before any result arrives.
        callback.showLoading();
    }
}
