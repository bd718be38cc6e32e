/*
 * Declares one call that starts a filtered rank request from eight query values and returns its
 * Subscription for cancelling.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface RankFilterApi<T>
{
    Subscription fetchRankFiltered(DataView<T> dataView, String serverId, String account, String roleName, String grading, int gameId, int level, int userId, int iosOrAndroid);
}
