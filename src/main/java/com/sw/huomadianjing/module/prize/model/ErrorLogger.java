/*
 * Logs a stream error as its string form plus its localized message. As a doOnError action it only
 * observes, so the error still reaches the subscriber.
 */
package com.sw.huomadianjing.module.prize.model;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class ErrorLogger implements Action1 {
    final StringListFetcher fetcher;
    ErrorLogger(StringListFetcher fetcher){

        this.fetcher = fetcher;
    }
    @Override
    public void call(Object o) {
        logError((Throwable) o);
    }

    public void logError(Throwable e) {
        LogUtil.e("错误时处理：" + e + " --- " + e.getLocalizedMessage());
    }
}
