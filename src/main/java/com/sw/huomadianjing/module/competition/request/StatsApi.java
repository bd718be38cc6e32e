package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface StatsApi<T> {
    /**
     * customerId is a String, unlike the int IDs the other request interfaces take.
     */
    Subscription fetchStats(DataView<T> view, String customerId, int pageIndex, int pageSize);
}
