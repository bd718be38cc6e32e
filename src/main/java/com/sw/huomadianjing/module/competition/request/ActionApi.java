package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface ActionApi<T> {
    /**
     * Shared by the apply, cancel and confirm requests. Each takes only the ID of the item whose
     * hit it counts.
     */
    Subscription execute(DataView<T> view, int id);
}
