package com.sw.huomadianjing.module.login.request;

import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.app.Constants2;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.User;

import rx.bf;
import rx.dz;

public class LoginRequest implements LoginApi<LoginResult> {
    /**
     * Holds the phone and password login request; it is assigned only when login is called with an
     * empty code.
     */
    bf<LoginResult> pendingLogin;

    public dz login(DataView<LoginResult> view, String account, String password, String code, String deviceToken) {
        LogUtil.e("login device token ===========================" + deviceToken);
        if (TextUtils.isEmpty(code)) {
            pendingLogin = ApiClient.getDefaultClient().loginByPhone(account, password, deviceToken);
        }
        return pendingLogin.d(rx.a.b.a_2.a())
                .b(new LoginStartAction(this, view))
                .b(new LoginErrorHandler(this))
                .p(new LoginResultMapper(this))
                .b(new LoginSubscriber(this, view));
    }

    /**
     * Logs in through loginByAccount with phone, password and code, building a new request on
     * every call.
     */
    public dz loginWithCode(final DataView<LoginResult> view, String phone, String password, String code, String deviceToken) {
        LogUtil.e("login device token ===========================" + deviceToken);
        return ApiClient.getDefaultClient().loginByAccount(phone, password, code, deviceToken)
                .d(rx.a.b.a_2.a())
                .b(new LoginWithCodeStartAction(this, view))
                .b(new LoginWithCodeErrorHandler(this))
                .p(new LoginWithCodeResultMapper(this))
                .b(new LoginWithCodeSubscriber(this, view));

    }

    /**
     * Stores the user, sets the current user id and refreshes the current page's competition list.
     */
    final void saveLogin(LoginResult.data user) {
        User.INSTANCE.saveUserInfo(user);
        // Integer.parseInt throws NumberFormatException unless userId is a decimal integer, e.g.
        // "42" gives 42.
        Constants2.currentUserId = Integer.parseInt(user.currentUser.userId);
        MainActivity.tabHolder.getCurrentPage().refreshCompetitionFragment();
    }


}
