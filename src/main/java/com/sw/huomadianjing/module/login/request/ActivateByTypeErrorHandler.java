/*
 * Side-effect hook given to doOnError in ActivateByTypeRequest. It logs the throwable's string
 * form and its localized message. The same error then goes on to the subscriber's onError.
 */
package com.sw.huomadianjing.module.login.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class ActivateByTypeErrorHandler implements Action1<Throwable> {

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
