package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

/**
 * Looks up an authorized code by thirdSiteId and userId. T reaches showData.
 */
public interface AuthorizedCodeApi<T> {
  Subscription fetchAuthorizedCode(DataView<T> callback, String thirdSiteId, String userId);

}
