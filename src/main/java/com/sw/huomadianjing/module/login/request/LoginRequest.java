/*
 * Sends login requests and wires their Rx chains to a DataView. login picks the password or the
 * code request, and the code path shares the same shape of chain with its own helper classes.
 * After observeOn, each chain toasts failures in a mapper and then lets a subscriber store the
 * user through saveLogin before the view sees the result.
 */
package com.sw.huomadianjing.module.login.request;

import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.User;

import rx.Observable;
import rx.Subscription;

public class LoginRequest implements LoginApi<LoginResult> {
    /**
     * Holds the last observable built by the password path; each password login overwrites it.
     */
    Observable<LoginResult> pendingLogin;

    public Subscription login(DataView<LoginResult> view, String account, String password, String code, String deviceToken) {
        LogUtil.e("login device token ===========================" + deviceToken);
        // A null or empty code selects confirmMobile; any other code hands the whole call to
        // loginWithCode and returns its Subscription.
        if (TextUtils.isEmpty(code)) {
            pendingLogin = ApiClient.getDefaultClient().confirmMobile(account, password, deviceToken);
        } else {
            return loginWithCode(view, account, password, code, deviceToken);
        }
        // observeOn comes first, so the mapper's toast and the subscriber run on the main thread.
        // doOnSubscribe still fires in the calling thread at subscribe time.
        return pendingLogin.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoginStartAction(this, view))
                .doOnError(new LoginErrorHandler(this))
                .map(new LoginResultMapper(this))
                .subscribe(new LoginSubscriber(this, view));
    }

    public Subscription loginWithCode(final DataView<LoginResult> view, String phone, String password, String code, String deviceToken) {
        LogUtil.e("login device token ===========================" + deviceToken);
        // Chain is built the same way as the password path, so showLoading, error logging, the
        // failure toast and saveLogin happen in the same order.
        return ApiClient.getDefaultClient().oauthLogin(phone, password, code, deviceToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoginWithCodeStartAction(this, view))
                .doOnError(new LoginWithCodeErrorHandler(this))
                .map(new LoginWithCodeResultMapper(this))
                .subscribe(new LoginWithCodeSubscriber(this, view));

    }

    /**
     * Stores the user, sets the current user id and refreshes the current page's competition list
     * (when there is a main page: the auth flow logs in without one).
     */
    final void saveLogin(LoginResult.data user) {
        User.INSTANCE.saveUserInfo(user);
        // userId must be a decimal string in int range, for example "42" gives 42; parseInt throws
        // otherwise.
        AppConstants.currentUserId = Integer.parseInt(user.currentUser.userId);
        if (MainActivity.Companion.getInstance() != null) MainActivity.Companion.getInstance().refreshCompetitionFragment();
    }


}
