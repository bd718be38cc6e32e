package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface IdRequest<T>
{
    /**
     * startTime is the only argument, and callers can unsubscribe through the returned
     * Subscription.
     */
    Subscription request(DataView<T> disposer, int startTime);
}
