package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface RankFilterApi<T>
{
    /**
     * Four Strings then four ints, so swapping same-typed neighbours compiles without error.
     */
    Subscription fetchRankFiltered(DataView<T> dataView, String playType, String area, String hero, String equip, int pageSize, int page, int userLevel, int state);
}
