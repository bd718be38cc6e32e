package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface CompetitionListApi<T> {
    /**
     * page and page_size are passed through as given, with no range checks.
     */
    Subscription fetchList(DataView<T> view, int game_id, String name, int page, int page_size, int type, int sort);
}
