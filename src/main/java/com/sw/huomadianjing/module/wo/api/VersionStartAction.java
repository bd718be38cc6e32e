/*
 * Runs when the version request is subscribed and asks the callback to show its loading state
 * before the version arrives.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

 class VersionStartAction implements Action0 {
  final VersionApiImpl owner;
  final DataView callback;

  VersionStartAction(VersionApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void call() {
    callback.showLoading();
  }
}
