/*
 * The doOnError hook of the confirm chain logs each throwable and its localized message. The error
 * then reaches ConfirmSubscriber.onError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class ConfirmErrorAction implements Action1 {
    final ConfirmApiImpl api;

    ConfirmErrorAction(ConfirmApiImpl api) {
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
