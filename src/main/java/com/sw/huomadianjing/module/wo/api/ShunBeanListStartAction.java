/*
 * Runs when the bean-log request is subscribed and asks the callback to show its loading state
 * before the page arrives.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

 class ShunBeanListStartAction implements Action0 {
  final ShunBeanListApiImpl owner;
  final DataView callback;

  ShunBeanListStartAction(ShunBeanListApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void call() {
    callback.showLoading();
  }
}
