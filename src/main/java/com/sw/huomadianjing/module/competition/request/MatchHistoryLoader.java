package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface MatchHistoryLoader<T> {
    /**
     * Loads one page of match history, sized by pageSize, into the callback.
     */
    Subscription load(DataView<T> callback,int page,int pageSize);

}
