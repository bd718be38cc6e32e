package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.LoginResult;

/**
 * Takes the logged-in user's data that the server returns.
 */
public interface LoginView extends ViewCallback {
    void showLogin(LoginResult.data data);
}
