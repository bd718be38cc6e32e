/*
 * Passes each GameAccount to the callback's showData, forwards completion to onComplete, and
 * reports an error as showError text.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.GameAccount;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

 class GameAccountSubscriber extends Subscriber<GameAccount> {
  final GameAccountPageRequestImpl owner;
  final DataView callback;

  GameAccountSubscriber(GameAccountPageRequestImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onCompleted() {
    callback.onComplete();
  }

  @Override
  public void onError(Throwable e) {
    // The text is the throwable's toString, a newline, then its localized message, so the message
    // appears twice when it is set.
    callback.showError(e + "\n" + e.getLocalizedMessage());
  }

  @Override
  public void onNext(GameAccount account) {
    handleAccount(account);
  }

  public void handleAccount(GameAccount account) {
    callback.showData(account);
  }
}
