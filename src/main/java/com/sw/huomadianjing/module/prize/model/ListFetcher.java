/*
 * Contract for starting a list request that reports to a DataView and returns its Subscription.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface ListFetcher<T> {
    Subscription fetch(DataView<T> callback, int tag, int catalog);
}
