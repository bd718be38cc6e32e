package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface IdRequest<T>
{
    /**
     * userId is the only argument, and callers can unsubscribe through the returned
     * Subscription.
     */
    Subscription request(DataView<T> disposer, int userId);
}
