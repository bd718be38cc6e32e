/*
 * Final consumer of the authorized-code request: each bean goes to showData, completion goes to
 * onComplete, and an error becomes showError text.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.AuthorizedCodeBean;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

 class AuthorizedCodeSubscriber extends Subscriber<AuthorizedCodeBean> {
  final AuthorizedCodeApiImpl owner;
  final DataView callback;

  AuthorizedCodeSubscriber(AuthorizedCodeApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onCompleted() {
    callback.onComplete();
  }

  @Override
  public void onError(Throwable e) {
    // The text is the throwable's toString, a newline, then its localized message; for an
    // IOException with message "timeout" that is "java.io.IOException: timeout", a newline,
    // "timeout".
    callback.showError(e + "\n" + e.getLocalizedMessage());
  }

  @Override
  public void onNext(AuthorizedCodeBean bean) {
    handleBean(bean);
  }

  public void handleBean(AuthorizedCodeBean bean) {
    callback.showData(bean);
  }
}
