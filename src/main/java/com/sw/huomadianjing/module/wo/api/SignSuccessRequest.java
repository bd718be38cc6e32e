package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface SignSuccessRequest<T>
{
    /**
     * date is a long here, unlike the int date of SignRequest.
     */
    Subscription request(DataView<T> disposer, int id, long date);
}
