/*
 * Contract for a paged request by user, page number and page size, returning its Subscription.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface PagedListFetcher<T> {
    Subscription fetch(DataView<T> callback, int userId, int page, int pageSize);
}
