/*
 * Contract for fetching a user's profile by numeric user id.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface UserInfoApi<T> {
  Subscription fetchUserInfo(DataView<T> callback, int userId);
}
