/*
 * The doOnError hook of the ad chain logs each failure with its string form and localized message.
 * The error then carries on to AdSubscriber.onError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class AdErrorAction implements Action1 {
    final AdApiImpl api;

    AdErrorAction(AdApiImpl api) {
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
