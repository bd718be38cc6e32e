/*
 * Declares two calls that each take a view and two strings and return a Subscription the caller
 * can cancel.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface ScheduleApi<T>
{
    Subscription fetchSchedule(DataView<T> dataView, String userId, String tournamentId);

    Subscription fetchResults(DataView<T> dataView, String userId, String tournamentId);
}
