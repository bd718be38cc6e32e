/*
 * Final consumer of the upload: each UploadImageResult goes to showData, completion goes to
 * onComplete, and an error becomes showError text.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.UploadImageResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

 class UploadImageSubscriber extends Subscriber<UploadImageResult> {
  final UploadImageApiImpl owner;
  final DataView callback;

  UploadImageSubscriber(UploadImageApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onCompleted() {
    callback.onComplete();
  }

  @Override
  public void onError(Throwable e) {
    // This is the second showError for a failed upload; the text is the throwable's toString, a
    // newline, then its localized message.
    callback.showError(e + "\n" + e.getLocalizedMessage());
  }

  @Override
  public void onNext(UploadImageResult result) {
    handleResult(result);
  }

  public void handleResult(UploadImageResult result) {
    callback.showData(result);
  }
}
