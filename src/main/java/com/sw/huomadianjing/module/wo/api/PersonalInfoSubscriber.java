/*
 * Final consumer of personal info: it forwards to showData only results whose data field is
 * non-null, logs errors without telling the callback, and never calls onComplete.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

 class PersonalInfoSubscriber extends Subscriber<UserPersonalInfo> {
  final PersonalInfoApiImpl owner;
  final DataView callback;

  PersonalInfoSubscriber(PersonalInfoApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    // String.valueOf keeps a null message loggable, as "null".
    LogUtil.e(String.valueOf(e.getLocalizedMessage()));
  }

  @Override
  public void onNext(UserPersonalInfo info) {
    handleInfo(info);
  }

  public void handleInfo(UserPersonalInfo info) {
    if (info.data != null) {
      callback.showData(info);
    }
  }
}
