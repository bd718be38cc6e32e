/*
 * Error hook that reports straight to the callback, passing only the localized message to
 * showError; the same error then still reaches UploadImageSubscriber.onError.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action1;

 class UploadImageErrorAction implements Action1<Throwable> {
  final UploadImageApiImpl owner;
  final DataView callback;

  UploadImageErrorAction(UploadImageApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void call(Throwable throwable) {
    handleError(throwable);
  }

  public void handleError(Throwable e) {
    callback.showError(e.getLocalizedMessage());
  }
}
