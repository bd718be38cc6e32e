/*
 * Side-effect hook for doOnError in AuthorizedCodeApiImpl that only logs a fixed prefix, the
 * throwable and its localized message; the error still goes on to
 * AuthorizedCodeSubscriber.onError.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

 class AuthorizedCodeErrorAction implements Action1<Throwable> {
  final AuthorizedCodeApiImpl owner;

  AuthorizedCodeErrorAction(AuthorizedCodeApiImpl owner) {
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
