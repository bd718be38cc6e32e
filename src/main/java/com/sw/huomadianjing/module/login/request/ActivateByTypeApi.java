/*
 * Contract for sending a phone number with an int type and returning the Rx Subscription of that
 * request.
 */
package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public abstract interface ActivateByTypeApi<T> {
    public abstract Subscription send(DataView<T> view, String phone, int type);
}
