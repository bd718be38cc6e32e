/*
 * Map step in the code login chain that shows a toast of the server message when success is false.
 * It returns the same result, so failures still reach the subscriber and the presenter.
 */
package com.sw.huomadianjing.module.login.request;

import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.LoginResult;

import rx.functions.Func1;

class LoginWithCodeResultMapper implements Func1<LoginResult, LoginResult> {
    final LoginRequest owner;

    LoginWithCodeResultMapper(LoginRequest owner) {
        this.owner = owner;
    }

    public LoginResult call(LoginResult result) {
        return checkResult(result);
    }

    public LoginResult checkResult(LoginResult result) {
        // This runs on the main thread because the mapper comes after observeOn, which the toast
        // needs.
        if (!result.success) {
            Toast.makeText(AppHelper.getContext(), result.message, Toast.LENGTH_SHORT).show();
        }
        return result;
    }
}
