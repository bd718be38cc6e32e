/*
 * Logging hook for doOnError on the feedback request; it writes a fixed prefix, the throwable and
 * its localized message, and the error then still reaches FeedbackSubscriber.onError.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

 class FeedbackErrorAction implements Action1<Throwable> {
  final FeedbackApiImpl owner;

  FeedbackErrorAction(FeedbackApiImpl owner) {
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
