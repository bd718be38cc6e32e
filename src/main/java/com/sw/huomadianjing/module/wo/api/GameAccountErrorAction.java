/*
 * Logging hook for doOnError in the game-account request; it writes a fixed prefix, the throwable
 * and its localized message, and does not stop the error reaching the subscriber.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

 class GameAccountErrorAction implements Action1<Throwable> {
  final GameAccountPageRequestImpl owner;

  GameAccountErrorAction(GameAccountPageRequestImpl owner) {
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
