/*
 * Final consumer of the user-info request: a non-null payload is saved through the owner and then
 * shown, a null one is only logged, errors go to showError, and completion is only logged.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

 class UserInfoSubscriber extends Subscriber<LoginResult.data> {

  final UserInfoApiImpl owner;
  final DataView callback;

  UserInfoSubscriber(UserInfoApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onCompleted() {
    LogUtil.e("update completed！");
  }

  @Override
  public void onError(Throwable e) {
    callback.showError(e + "\n" + e.getLocalizedMessage());
  }

  @Override
  public void onNext(LoginResult.data data) {
    handleLogin(data);
  }

  public void handleLogin(LoginResult.data data) {
    if (data != null) {
      // Saving comes first, so an exception in saveUserInfo skips showData.
      owner.saveUserInfo(data);
      callback.showData(data);
    } else {
      LogUtil.e("login failed！");
    }
  }
}
