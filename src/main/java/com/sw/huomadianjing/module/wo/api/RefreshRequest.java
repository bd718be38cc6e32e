package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface RefreshRequest<T>
{
    /**
     * userId is the only argument, and the Subscription allows unsubscribing.
     */
    Subscription request(DataView<T> disposer, int userId);
}
