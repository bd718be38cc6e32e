/*
 * doOnError hook for the task request that logs the error and then passes its localized message to
 * showError; it runs on the main thread, after observeOn, before the subscriber's empty onError.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action1;

 class UserTasksErrorAction implements Action1<Throwable> {
  final UserTasksApiImpl owner;
  final DataView callback;
  UserTasksErrorAction(UserTasksApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void call(Throwable throwable) {
    handleError(throwable);
  }

  public void handleError(Throwable e) {
    LogUtil.e("错误时处理：" + e + " --- " + e.getLocalizedMessage());
    callback.showError(e.getLocalizedMessage());
  }
}
