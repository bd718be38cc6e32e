package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface  CompetitionDetailApi<T> {
    /**
     * Implementations take the match ID first, then the user ID.
     */
    Subscription fetchDetail(DataView<T> view, int matchId, int userId);
}
