/*
 * Map step for the user-info request: it toasts the server message when success is false, then
 * returns userInfo either way; it runs after observeOn, so the Toast is made on the main thread.
 */
package com.sw.huomadianjing.module.wo.api;

import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.LoginResult;

import rx.functions.Func1;

 class LoginResultMapper implements Func1<LoginResult, LoginResult.data> {
  final UserInfoApiImpl owner;

  LoginResultMapper(UserInfoApiImpl owner) {
    this.owner = owner;
  }

  @Override
  public LoginResult.data call(LoginResult loginResult) {
    return mapResult(loginResult);
  }

  public LoginResult.data mapResult(LoginResult loginResult) {
    if (!loginResult.success) {
      Toast.makeText(AppHelper.getContext(), loginResult.message, Toast.LENGTH_SHORT).show();
    }
    return loginResult.userInfo;
  }
}
