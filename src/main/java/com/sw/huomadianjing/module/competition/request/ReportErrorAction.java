/*
 * The doOnError hook of the getRole chain logs each throwable with its localized message. The
 * error then reaches ReportSubscriber.onError and the view.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class ReportErrorAction implements Action1 {
    final ReportApiImpl api;

    ReportErrorAction(ReportApiImpl api) {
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
