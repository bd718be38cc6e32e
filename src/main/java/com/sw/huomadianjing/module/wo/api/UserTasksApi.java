/*
 * Contract for fetching a user's task list by numeric user id.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface UserTasksApi<T> {
  Subscription fetchUserTasks(DataView<T> callback, int userId);

}
