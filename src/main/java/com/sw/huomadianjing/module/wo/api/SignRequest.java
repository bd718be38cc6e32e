package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface SignRequest<T>
{
    /**
     * Takes the userId as an int, and the Subscription lets callers unsubscribe.
     */
    Subscription request(DataView<T> disposer, int userId);
}
