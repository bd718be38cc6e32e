/*
 * Two login entry points with the same parameters. In LoginRequest, login falls back to a password
 * request when code is empty, while loginWithCode always sends the code request.
 */
package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public abstract interface LoginApi<T> {
    public abstract Subscription login(DataView<T> view, String phone, String password, String code, String deviceToken);

    public abstract Subscription loginWithCode(DataView<T> view, String phone, String password, String code, String deviceToken);
}
