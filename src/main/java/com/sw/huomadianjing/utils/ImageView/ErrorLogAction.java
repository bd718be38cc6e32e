/*
 * Logs a download error and its message as a doOnError side step; the error still reaches the
 * subscriber's onError afterwards.
 */
package com.sw.huomadianjing.utils.ImageView;

import com.facebook.stetho.common.LogUtil;

class ErrorLogAction implements rx.functions.Action1 {

    final BitmapCacheLoader owner;

    ErrorLogAction(BitmapCacheLoader owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object error) {
        logError((Throwable) error);
    }

    public void logError(Throwable throwable) {
        LogUtil.e("错误时处理：" + throwable + " --- " + throwable.getLocalizedMessage());
    }
}
