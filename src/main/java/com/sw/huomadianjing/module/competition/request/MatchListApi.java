package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface MatchListApi<T>
{
    /**
     * Takes the QQ login cookies, then the match ID and the user ID.
     */
    Subscription fetchMatchList(DataView<T> dataView, String cookies, int matchId, int userId);
}
