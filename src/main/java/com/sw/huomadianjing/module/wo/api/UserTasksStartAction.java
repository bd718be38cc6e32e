/*
 * Subscription hook for the task request whose call does nothing, so no loading is shown.
 */
package com.sw.huomadianjing.module.wo.api;

import rx.functions.Action0;

 class UserTasksStartAction implements Action0 {
  final UserTasksApiImpl owner;
  UserTasksStartAction(UserTasksApiImpl owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
  }
}
