/*
 * Side-effect hook given to doOnError in the code login chain. It logs the throwable and its
 * localized message before LoginWithCodeSubscriber.onError shows it.
 */
package com.sw.huomadianjing.module.login.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class LoginWithCodeErrorHandler implements Action1<Throwable> {
    final LoginRequest owner;

    LoginWithCodeErrorHandler(LoginRequest owner) {
        this.owner = owner;
    }

    public void call(Throwable error) {
        logError(error);
    }

    public void logError(Throwable error) {
        LogUtil.e("错误时处理：" + error + " --- " + error.getLocalizedMessage());
    }
}
