package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface TwoStringRequest<T>
{
    /**
     * Takes two date strings, and the Subscription lets callers unsubscribe.
     */
    Subscription request(DataView<T> disposer, String date, String date2);
}
