/*
 * The doOnError hook of the match-detail chain logs each throwable and its localized message. The
 * error then continues to CompetitionDetailSubscriber.onError, which shows it.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class CompetitionDetailErrorAction implements Action1 {
    final CompetitionDetailApiImpl api;

    CompetitionDetailErrorAction(CompetitionDetailApiImpl api) {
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
