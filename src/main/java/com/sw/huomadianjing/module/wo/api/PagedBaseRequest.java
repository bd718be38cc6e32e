package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface PagedBaseRequest<T>
{
    /**
     * userId and noticeSwitch are ints, and callers unsubscribe through the returned Subscription.
     */
    Subscription request(DataView<T> disposer, int userId, int noticeSwitch);
}
