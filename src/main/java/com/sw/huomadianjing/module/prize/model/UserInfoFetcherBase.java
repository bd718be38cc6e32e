/*
 * Defines one call shape for fetching user info: the result goes to the DataView callback, and the
 * returned Subscription lets the caller unsubscribe.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface UserInfoFetcherBase<T> {
    Subscription fetch(DataView<T> callback, int userId, int bindUid, int gameId, String serverId, String accountId,
                       String type, String icon, String name, String gameName, String bindGid, String bindSid, String bindUsername,
                       String bindQuestion, String bindAnswer, String lookUsername, String lookPassword, String lookQuestion, String lookAnswer);
}
