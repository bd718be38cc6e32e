package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface TaskSource<T> {
    /**
     * Completes a task worth taskValue for the user.
     */
    Subscription loadTaskPage(final DataView<T> callback, int userId, int taskValue);

    /**
     * Completes the third-party task for the user; the result reaches the same kind of callback.
     */
    Subscription loadTask(DataView<T> callback, int userId);
}
