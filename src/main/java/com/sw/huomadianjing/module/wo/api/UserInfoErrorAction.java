/*
 * Logging hook for doOnError on the user-info request; it writes a fixed prefix, the throwable and
 * its localized message, and the error still reaches UserInfoSubscriber.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

 class UserInfoErrorAction implements Action1<Throwable> {
  final UserInfoApiImpl owner;

  UserInfoErrorAction(UserInfoApiImpl owner) {
    this.owner = owner;
  }

  @Override
  public void call(Throwable throwable) {
    handleError(throwable);
  }

  public void handleError(Throwable e) {
    LogUtil.e("错误时处理：" + e + " --- " + e.getLocalizedMessage());
  }
}
