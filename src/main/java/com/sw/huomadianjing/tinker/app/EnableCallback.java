/*
 * Callback for enabling push: success queries the agent's registration id without using the return
 * value, and failure logs both SDK messages.
 */
package com.sw.huomadianjing.tinker.app;

import com.facebook.stetho.common.LogUtil;
import com.umeng.message.IUmengCallback;

class EnableCallback implements IUmengCallback {
    final SimpleAppLike app;
    EnableCallback(SimpleAppLike simpleAppLike) {
        this.app=simpleAppLike;
    }

    @Override
    public void onSuccess() {
        app.mPushAgent.getRegistrationId();

    }

    @Override
    public void onFailure(String s, String s1) {
        LogUtil.e("enable register failed=============================================" + s+"==enable=="+s1);
    }
}
