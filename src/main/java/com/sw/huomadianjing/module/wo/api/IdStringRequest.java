package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface IdStringRequest<T>
{
    /**
     * Takes the userId and the deviceToken, and callers unsubscribe through the returned Subscription.
     */
    Subscription request(DataView<T> disposer, int userId, String deviceToken);
}
