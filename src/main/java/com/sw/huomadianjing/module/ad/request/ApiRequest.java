/*
 * Contract for a request that reports to a DataView and returns its Subscription.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface ApiRequest<T> {

    Subscription request(DataView<T> dataView, String city, String lastCheckTime);
}
