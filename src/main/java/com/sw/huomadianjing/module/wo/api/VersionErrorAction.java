/*
 * Logging hook for doOnError on the version request; it writes a fixed prefix, the throwable and
 * its localized message, and the error still reaches VersionSubscriber.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

 class VersionErrorAction implements Action1<Throwable> {
  final VersionApiImpl owner;

  VersionErrorAction(VersionApiImpl owner) {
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
