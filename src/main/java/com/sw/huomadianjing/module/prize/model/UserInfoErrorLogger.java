/*
 * Logs a user info request error as its string form plus its localized message. As a doOnError
 * action it only observes, so the subscriber still gets it.
 */
package com.sw.huomadianjing.module.prize.model;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class UserInfoErrorLogger implements Action1 {
    final UserInfoFetcher fetcher;

    UserInfoErrorLogger(UserInfoFetcher fetcher) {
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
