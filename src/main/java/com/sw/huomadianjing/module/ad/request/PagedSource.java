package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

/**
 * The returned Subscription lets the caller unsubscribe from a page load that is still in flight.
 */
public interface PagedSource<T> {
    /**
     * 分页获取数据
     *
     * @param callback 分页结果通知
     * @param page     页码
     * @param pageSize 分页大小
     */
    Subscription loadPage(final DataView<T> callback, int page, int pageSize);
}
