/*
 * Contract for loading city data into a DataView and returning the Subscription.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface CityPickRequest<T> {
    Subscription load(DataView<T> callback);
}
