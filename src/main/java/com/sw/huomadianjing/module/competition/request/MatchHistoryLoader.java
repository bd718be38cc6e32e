package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface MatchHistoryLoader<T> {
    /**
     * Loads the user's match history of a match into the callback.
     */
    Subscription load(DataView<T> callback,int matchId,int userId);

}
