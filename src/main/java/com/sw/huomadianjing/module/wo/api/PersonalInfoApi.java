/*
 * Contract for fetching a user's personal info by numeric user id.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface PersonalInfoApi<T> {
  Subscription fetchPersonalInfo(DataView<T> callback, int userId);

}
