/*
 * Logging hook for doOnError on the personal-info request; it writes a fixed prefix, the throwable
 * and its localized message, and the error then continues to PersonalInfoSubscriber.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

 class PersonalInfoErrorAction implements Action1<Throwable> {
  final PersonalInfoApiImpl owner;

  PersonalInfoErrorAction(PersonalInfoApiImpl owner) {
    this.owner = owner;
  }

  @Override
  public void call(Throwable throwable) {
    handleError(throwable);
  }

  public void handleError(Throwable e) {
    LogUtil.e("错误时处理：" + e + " --- " + e.getLocalizedMessage());
  }
}
