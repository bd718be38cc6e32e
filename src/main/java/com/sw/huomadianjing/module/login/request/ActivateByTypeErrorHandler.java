package com.sw.huomadianjing.module.login.request;

import com.facebook.stetho.common.LogUtil;

import rx.b.c;

/**
 * Logs the error and its localized message only; the subscriber reports errors to the view.
 */
class ActivateByTypeErrorHandler implements c<Throwable> {

    final ActivateByTypeRequest owner;

    ActivateByTypeErrorHandler(ActivateByTypeRequest activateByTypeRequest) {
        owner = activateByTypeRequest;
    }

    @Override
    public void call(Throwable error) {
        logError(error);

    }


    public void logError(Throwable error) {
        LogUtil.e("错误时处理：" + error + " --- " + error.getLocalizedMessage());
    }
}
