/*
 * Final consumer of the bean-log page: each ShunBeanList goes to showData, completion goes to
 * onComplete, and an error becomes showError text.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.ShunBeanList;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

 class ShunBeanListSubscriber extends Subscriber<ShunBeanList> {
  final ShunBeanListApiImpl owner;
  final DataView callback;

  ShunBeanListSubscriber(ShunBeanListApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onCompleted() {
    callback.onComplete();
  }

  @Override
  public void onError(Throwable e) {
    // The text is the throwable's toString, a newline, then its localized message.
    callback.showError(e + "\n" + e.getLocalizedMessage());
  }

  @Override
  public void onNext(ShunBeanList list) {
    handleList(list);
  }

  public void handleList(ShunBeanList list) {
    callback.showData(list);
  }
}
