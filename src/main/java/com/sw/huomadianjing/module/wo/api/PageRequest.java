/*
 * Contract for a request sent with a user id and a game id.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface PageRequest<T>
{
    Subscription request(DataView<T> disposer, int userId, int gameId);
}
