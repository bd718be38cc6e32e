/*
 * Zero-argument action that asks the callback to show its loading state each time it is invoked;
 * it does not signal completion.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

 class GameAccountCompleteAction implements Action0 {
  final GameAccountPageRequestImpl owner;
  final DataView callback;

  GameAccountCompleteAction(GameAccountPageRequestImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void call() {
    callback.showLoading();
  }
}
