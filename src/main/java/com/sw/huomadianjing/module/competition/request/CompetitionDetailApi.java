package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface  CompetitionDetailApi<T> {
    /**
     * Implementations take the game ID first, then the competition ID.
     */
    Subscription fetchDetail(DataView<T> view, int gameId, int competitionId);
}
