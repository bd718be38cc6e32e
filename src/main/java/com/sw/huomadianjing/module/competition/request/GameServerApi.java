/*
 * Fetches the server list of one game ID into a DataView.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface GameServerApi<T> {
    Subscription fetchServers(DataView<T> view, int gameId);
}
