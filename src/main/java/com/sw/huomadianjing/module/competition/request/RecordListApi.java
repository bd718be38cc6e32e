/*
 * Declares one paged record fetch by status, page number, page size and user, returning its
 * Subscription.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface RecordListApi<T>
{
    Subscription fetchRecords(DataView<T> dataView, int status, int pageNo, int pageSize, String userId);
}
