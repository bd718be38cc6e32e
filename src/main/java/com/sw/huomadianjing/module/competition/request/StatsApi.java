package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface StatsApi<T> {
    /**
     * cookies is a String, unlike the int IDs the other request interfaces take.
     */
    Subscription fetchStats(DataView<T> view, String cookies, int matchId, int userId);
}
