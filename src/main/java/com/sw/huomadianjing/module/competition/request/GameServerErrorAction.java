package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class GameServerErrorAction implements Action1 {
    final GameServerApiImpl api;

    GameServerErrorAction(GameServerApiImpl api) {
        this.api = api;
    }

    @Override
    public void call(Object throwable) {
        logError((Throwable) throwable);
    }

    public void logError(Throwable e) {
        // Logs the throwable and its localized message. The view's error callback comes from
        // GameServerSubscriber.
        LogUtil.e("错误时处理：" + e + " --- " + e.getLocalizedMessage());
    }
}
