package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface IdStringRequest<T>
{
    /**
     * Takes an int and a string, and callers unsubscribe through the returned Subscription.
     */
    Subscription request(DataView<T> disposer, int date, String ex);
}
