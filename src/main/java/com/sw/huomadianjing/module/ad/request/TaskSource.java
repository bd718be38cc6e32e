package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface TaskSource<T> {
    /**
     * 分页获取数据
     *
     * @param callback 分页结果通知
     * @param page     页码
     * @param pageSize 分页大小
     */
    Subscription loadTaskPage(final DataView<T> callback, int page, int pageSize);

    /**
     * Loads one task by id; the result reaches the same kind of callback as a page does.
     */
    Subscription loadTask(DataView<T> callback, int taskId);
}
