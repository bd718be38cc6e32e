/*
 * Declares one call that starts a hero-list fetch and returns its Subscription, reporting results
 * to a DataView.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface HeroListApi<T>
{
    Subscription fetchHeroes(DataView<T> dataView, int status, String setMealType, String state, String startDate, int pageSize, int page, String userId);
}
