package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface ReportApi<T> {
    /**
     * Implementations submit one report for a competition and user.
     */
    Subscription report(DataView<T> view, int competition_id, String content, int user_id, int status);
}
