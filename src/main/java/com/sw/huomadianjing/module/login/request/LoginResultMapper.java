/*
 * Map step in the password login chain that shows a toast of the server message for a failed
 * result. It passes every result through unchanged, so the subscriber still receives failures.
 */
package com.sw.huomadianjing.module.login.request;

import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.LoginResult;

import rx.functions.Func1;

class LoginResultMapper implements Func1<LoginResult, LoginResult> {
    final LoginRequest owner;

    LoginResultMapper(LoginRequest owner) {
        this.owner = owner;
    }

    public LoginResult call(LoginResult loginResult) {
        return checkResult(loginResult);
    }

    public LoginResult checkResult(LoginResult result) {
        // Runs on the main thread because it comes after observeOn, which Toast requires.
        if (!result.success) {
            Toast.makeText(AppHelper.getContext(), result.message, Toast.LENGTH_SHORT).show();
        }
        return result;
    }
}
