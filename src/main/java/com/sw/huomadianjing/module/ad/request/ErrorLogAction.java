/*
 * Error hook for TaskPagedSource. It casts the value to Throwable and logs it together with its
 * localized message, without notifying any view.
 */
package com.sw.huomadianjing.module.ad.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class ErrorLogAction implements Action1 {

    final TaskPagedSource mOwner;

    ErrorLogAction(TaskPagedSource owner) {
        this.mOwner = owner;
    }

    @Override
    public void call(Object o) {
        logError((Throwable) o);
    }

    /**
     * 错误时处理
     *
     * @param error
     */
    public void logError(Throwable error) {
        LogUtil.e("错误时处理：" + error + " --- " + error.getLocalizedMessage());
    }
}
