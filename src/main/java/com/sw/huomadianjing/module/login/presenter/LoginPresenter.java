/*
 * Presenter that starts a login request from its constructor and reacts to the result. It passes
 * itself to LoginRequest as the DataView, so LoginSubscriber or LoginWithCodeSubscriber call back
 * into showLoading, showData, showError and onComplete here. The first constructor lets
 * LoginRequest choose the password or code request, while the second always uses the code request.
 */
package com.sw.huomadianjing.module.login.presenter;

import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.login.request.LoginRequest;
import com.sw.huomadianjing.module.login.view.LoginCallback;
import com.sw.huomadianjing.utils.DialogUtils2;
import com.sw.huomadianjing.wxapi.WXEntryActivity;

public class LoginPresenter extends BasePresenter<LoginCallback, LoginResult> implements PresenterLifecycle {

    private LoginRequest loginRequest = new LoginRequest();
    private WXEntryActivity activity;

    /**
     * A null or empty code means a password login, and a non-empty code means a code login, as
     * chosen in LoginRequest.login.
     */
    public LoginPresenter(LoginCallback view, String phone, String password, String code, String deviceToken) {
        super(view);
        loginRequest.login(this, phone, password, code, deviceToken);
        if (!TextUtils.isEmpty(code))
            activity = (WXEntryActivity) view;
        if (!TextUtils.isEmpty(code)) {
            // the authorization code itself is a credential and stays out of the log
            LogUtil.e("wechat login respond code received");
        }
    }

    public LoginPresenter(LoginCallback viewCallback, String phone, String password, String verifyCode, String deviceToken, boolean loginByCode) {
        super(viewCallback);
        // Sends the code request even when verifyCode is empty; the extra boolean only selects
        // this overload.
        loginRequest.loginWithCode(this, phone, password, verifyCode, deviceToken);
    }


    @Override
    public void showLoading() {
        // Unlike the activate presenters, this does not call the BasePresenter version and drives
        // the view directly.
        view.showLoading();
    }


    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public void onComplete() {
        view.hideLoading();
    }

    @Override
    public void showData(LoginResult result) {
        // Goes on for any successful result and for any failure whose code is not 10008. For
        // example, success false with code 10008 skips both calls, while success false with code
        // 500 still reports the user id.
        if (result.success || result.code != 10008) {
            // userId must be a decimal string, or Integer.valueOf throws NumberFormatException.
            view.onLoginResult(Integer.valueOf(result.userInfo.currentUser.userId));
            if (!TextUtils.isEmpty(result.userInfo.firstLoginMsg)) {
                DialogUtils2.showOneButtonDialog(MainActivity.Companion.getInstance(), "活动提醒", result.userInfo.firstLoginMsg, "我知道了", null);
            }
        }
    }
}
