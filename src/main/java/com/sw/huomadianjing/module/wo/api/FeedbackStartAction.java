/*
 * Runs when the feedback request is subscribed and asks the callback to show its loading state
 * before any result arrives.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

 class FeedbackStartAction implements Action0 {
  final FeedbackApiImpl owner;
  final DataView callback;

  FeedbackStartAction(FeedbackApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void call() {
    callback.showLoading();
  }
}
