package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.callback.DataView;

import rx.dz;

/**
 * Like ActivateApi, except the request also carries a type value.
 */
public abstract interface ActivateByTypeApi<T> {
    public abstract dz send(DataView<T> view, String phone, int type);
}
