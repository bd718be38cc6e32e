/*
 * Error hook for the notice request chain that logs the throwable and passes its localized message
 * to the DataView's showError.
 */
package com.sw.huomadianjing.module.ad.request;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action1;

class NoticeErrorAction implements Action1 {
    final NoticePagedSource source;
    final DataView callback;

    NoticeErrorAction(NoticePagedSource pagedSource, DataView callback) {
        this.source = pagedSource;
        this.callback = callback;
    }

    @Override
    public void call(Object object) {
        // doOnError only ever passes a Throwable here, so the cast holds.
        reportError((Throwable) object);
    }

    public void reportError(Throwable throwable) {
        LogUtil.e("错误时处理：" + throwable + " --- " + throwable.getLocalizedMessage());
        // The localized message can be null for some throwables, and it is forwarded as it is.
        callback.showError(throwable.getLocalizedMessage());
    }
}
