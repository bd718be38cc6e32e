/*
 * Contract for a paged fetch of a user's ShunBean log, filtered by begin and end time and by type.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface ShunBeanListApi<T> {
  Subscription fetchShunBeanList(DataView<T> callback, int userId, String beginTime,
                              String endTime, String type,
                              int pageIndex, int pageSize);

}
