/*
 * The doOnError hook of the competition-list chain logs each throwable with its localized message.
 * The error then reaches CompetitionListSubscriber.onError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class CompetitionListErrorAction implements Action1 {
    final CompetitionListApiImpl api;

    CompetitionListErrorAction(CompetitionListApiImpl api) {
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
