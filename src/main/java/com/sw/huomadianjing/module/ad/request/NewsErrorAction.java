/*
 * Error hook for NewsPagedRequest that logs the failure and passes its localized message to the
 * DataView's showError. It runs before NewsSubscriber's empty onError, so this is the only way the
 * view learns of an error.
 */
package com.sw.huomadianjing.module.ad.request;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action1;

class NewsErrorAction implements Action1 {

    final NewsPagedRequest mOwner;
    final DataView mCallback;

    NewsErrorAction(NewsPagedRequest owner, DataView callback) {
        this.mOwner = owner;
        this.mCallback = callback;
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
        LogUtil.e( "错误时处理：" + error + " --- " + error.getLocalizedMessage());
        mCallback.showError(error.getLocalizedMessage());
    }
}
