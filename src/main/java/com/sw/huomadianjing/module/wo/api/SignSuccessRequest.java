/*
 * Contract for a request sent with a user id and a second value, returning a Subscription the
 * caller can cancel.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface SignSuccessRequest<T>
{
    /**
     * swBean is a long here.
     */
    Subscription request(DataView<T> disposer, int userId, long swBean);
}
