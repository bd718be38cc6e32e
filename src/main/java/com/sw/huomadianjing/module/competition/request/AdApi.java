/*
 * Fetches ads for an int location into a DataView, returning the Subscription.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface AdApi<T> {
    Subscription fetchAds(DataView<T> view, int location);
}
