package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface CompetitionListApi<T> {
    /**
     * page and rows are passed through as given, with no range checks.
     */
    Subscription fetchList(DataView<T> view, int cityId, String cityName, int gameId, int page, int rows, int userId);
}
