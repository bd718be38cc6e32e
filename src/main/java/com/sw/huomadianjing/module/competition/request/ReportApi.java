package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface ReportApi<T> {
    /**
     * Implementations look up the role of a user's game account on a server of a game.
     */
    Subscription report(DataView<T> view, int userId, String gameAccount, int serverId, int gameId);
}
