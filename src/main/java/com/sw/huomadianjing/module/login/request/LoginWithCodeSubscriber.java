/*
 * Final subscriber of the code login chain, with the same steps as the password one. A result that
 * carries user info is saved through LoginRequest.saveLogin before the callback sees it, and
 * otherwise the saved mobile preference is cleared. Completion and error messages go on to the
 * callback.
 */
package com.sw.huomadianjing.module.login.request;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.utils.PrefsUtils;

import rx.Subscriber;

class LoginWithCodeSubscriber extends Subscriber<LoginResult> {
    final LoginRequest owner;
    final DataView<LoginResult> callback;

    LoginWithCodeSubscriber(LoginRequest owner, DataView<LoginResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onNext(LoginResult result) {
        onLoginResult(result);
    }

    public void onCompleted() {
        callback.onComplete();
    }

    public void onError(Throwable e) {
        // The error text is the throwable's string form, a newline, and its localized message.
        callback.showError(e + "\n" + e.getLocalizedMessage());
    }

    public void onLoginResult(LoginResult loginResult) {
        // The user and its token are saved before the view gets the result, so the profile
        // request that the view starts carries the token.
        if (loginResult.userInfo != null) {
            owner.saveLogin(loginResult.userInfo);
            LogUtil.e(loginResult.userInfo.currentUser.toString());
        } else {
            LogUtil.e("login failed！");
            // The "mobile" preference is overwritten with an empty string when the result has no
            // user info.
            PrefsUtils.putString("mobile", "");
        }
        if (loginResult != null) {
            callback.showData(loginResult);
        }
    }
}
