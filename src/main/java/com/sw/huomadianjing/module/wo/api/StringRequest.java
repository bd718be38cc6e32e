package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface StringRequest<T>
{
    /**
     * The appVersion string is the only request argument, and the Subscription allows unsubscribing.
     */
    Subscription request(DataView<T> disposer, String appVersion);
}
