/*
 * Final consumer of the task request: each UserTasks value goes to showData and completion goes to
 * onComplete.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.UserTasks;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

  class UserTasksSubscriber extends Subscriber<UserTasks> {
    final UserTasksApiImpl owner;
    final DataView callback;

    UserTasksSubscriber(UserTasksApiImpl owner, DataView callback) {
      this.owner = owner;
      this.callback = callback;
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are reported to the callback by UserTasksErrorAction.
    }

    /**
     * An exception thrown from showData is routed to the empty onError below and never reaches
     * UserTasksErrorAction, which sits upstream.
     */
    @Override
    public void onNext(UserTasks tasks) {
     handleTasks(tasks);
    }

    public void handleTasks(UserTasks tasks) {
        callback.showData(tasks);
    }
}
