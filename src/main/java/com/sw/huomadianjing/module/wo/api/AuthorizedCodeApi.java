package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

/**
 * Looks up an authorized code by name and region. T reaches showData.
 */
public interface AuthorizedCodeApi<T> {
  Subscription fetchAuthorizedCode(DataView<T> callback, String name, String region);

}
