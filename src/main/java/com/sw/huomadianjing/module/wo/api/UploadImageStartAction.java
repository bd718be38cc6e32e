/*
 * Runs when the upload is subscribed and asks the callback to show its loading state before the
 * upload result arrives.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

 class UploadImageStartAction implements Action0 {
  final UploadImageApiImpl owner;
  final DataView callback;

  UploadImageStartAction(UploadImageApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void call() {
    callback.showLoading();
  }
}
