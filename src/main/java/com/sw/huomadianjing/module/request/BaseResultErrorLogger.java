/*
 * Logs a failed prize-exchange request's throwable and its localized message at error level
 * through Stetho's LogUtil; BaseResultLoader runs it with doOnError, so it observes the error
 * without consuming it.
 */
package com.sw.huomadianjing.module.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class BaseResultErrorLogger implements Action1<Throwable> {
    final BaseResultLoader loader;

    BaseResultErrorLogger(BaseResultLoader loader) {
        this.loader = loader;
    }

    @Override
    public void call(Throwable throwable) {
        logError(throwable);
    }

    public void logError(final Throwable throwable) {
        LogUtil.e("错误时处理：" + throwable + " --- " + throwable.getLocalizedMessage());
    }
}
