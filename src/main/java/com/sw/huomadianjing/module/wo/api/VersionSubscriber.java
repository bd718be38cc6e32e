/*
 * Forwards each AppVersion to showData and errors as showError text; onCompleted is empty, so the
 * callback's onComplete is never called.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.VersionInfo;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

 class VersionSubscriber extends Subscriber<VersionInfo.AppVersion> {
  final VersionApiImpl owner;
  final DataView callback;

  VersionSubscriber(VersionApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    // The text is the throwable's toString, a newline, then its localized message.
    callback.showError(e + "\n" + e.getLocalizedMessage());
  }

  @Override
  public void onNext(VersionInfo.AppVersion version) {
    handleVersion(version);
  }

  public void handleVersion(VersionInfo.AppVersion version) {
    callback.showData(version);
  }
}
