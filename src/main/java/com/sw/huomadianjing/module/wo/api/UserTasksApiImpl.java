/*
 * Fetches a user's tasks with no loading state; on the main thread, UserTasksErrorAction logs and
 * reports any error, while UserTasksSubscriber delivers data and completion.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.UserTasks;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UserTasksApiImpl implements UserTasksApi<UserTasks> {
  @Override
  public Subscription fetchUserTasks(DataView<UserTasks> callback, int userId) {
    return ApiClient.getDefaultClient()
        .getUserTasks(userId)
        .doOnSubscribe(new UserTasksStartAction(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new UserTasksErrorAction(this, callback))
        .subscribe(new UserTasksSubscriber(this, callback));
  }
}
