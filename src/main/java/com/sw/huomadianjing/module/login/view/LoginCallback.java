/*
 * View callback through which a presenter reports a successful login's uid.
 */
package com.sw.huomadianjing.module.login.view;

import com.sw.huomadianjing.base.ViewCallback;

public interface LoginCallback extends ViewCallback{
    void onLoginResult(int uid);
}
