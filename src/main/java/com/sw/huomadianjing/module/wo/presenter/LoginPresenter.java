/*
 * Fetches a user's info after login and hands it to a LoginView. As the RequestCallback it also
 * receives onError, which shows a toast through the view, and onFinished, which does nothing. A
 * successful response is logged and passed to showLogin.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.module.wo.api.UserInfoApi;
import com.sw.huomadianjing.module.wo.api.UserInfoApiImpl;
import com.sw.huomadianjing.module.wo.view.LoginView;

/**
 * 登录
 *
 */
public class LoginPresenter extends BasePresenter<LoginView, LoginResult.data>
        implements WoContract.Callbacks.RequestCallback {
    private UserInfoApi model;
    LoginView loginView;
    /**
     * loginView is set before the fetch starts, so callbacks can use it.
     */
    public LoginPresenter(LoginView view, int userId) {
        super(view);
        loginView = view;
        model = new UserInfoApiImpl();
        model.fetchUserInfo(this, userId);
    }

    @Override
    public void onError() {
        loginView.showToast("");
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void showData(LoginResult.data response) {
        // Expects a non-null response with currentUser set, since both are dereferenced for the
        // log line.
        LogUtil.e("请求成功: new user info"+response.currentUser.toString());
        loginView.showLogin(response);
    }

    @Override
    public void showError(String e) {
        super.showError(e);
    }
}
