package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface MatchListApi<T>
{
    /**
     * pageSize comes before page here, the reverse of MatchListRequest.load's order.
     */
    Subscription fetchMatchList(DataView<T> dataView, String userId, int pageSize, int page);
}
