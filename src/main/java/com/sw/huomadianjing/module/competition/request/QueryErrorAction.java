/*
 * The doOnError hook of the checkUserApply chain logs each throwable with its localized message
 * before QuerySubscriber.onError shows it.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class QueryErrorAction implements Action1 {
    final QueryApiImpl api;

    QueryErrorAction(QueryApiImpl api) {
        this.api = api;
    }

    @Override
    public void call(Object throwable) {
        logError((Throwable) throwable);
    }

    public void logError(Throwable e) {
        LogUtil.e("错误时处理：" + e + " --- " + e.getLocalizedMessage());
    }
}
