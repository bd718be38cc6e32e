/*
 * Action run by doOnSubscribe in the password login chain that tells the callback to show loading
 * at subscribe time.
 */
package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class LoginStartAction implements Action0 {
    final LoginRequest owner;
    final DataView<LoginResult> callback;

    LoginStartAction(LoginRequest owner, DataView<LoginResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void call() {
        callback.showLoading();
    }
}
