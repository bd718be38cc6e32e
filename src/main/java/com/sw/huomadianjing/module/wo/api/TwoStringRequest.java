package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface TwoStringRequest<T>
{
    /**
     * Takes the thirdSiteId and the userId as strings, and the Subscription lets callers unsubscribe.
     */
    Subscription request(DataView<T> disposer, String thirdSiteId, String userId);
}
