/*
 * Logs a failed notice request as the doOnError step of BaseResultApiRequest. It casts the raw
 * Action1 argument to Throwable and only logs; the DataView is never told.
 */
package com.sw.huomadianjing.module.ad.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class BaseResultErrorAction implements Action1 {

    final BaseResultApiRequest mOwner;

    BaseResultErrorAction(BaseResultApiRequest owner) {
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
        LogUtil.e( "错误时处理：" + error + " --- " + error.getLocalizedMessage());
    }
}
