/*
 * Callback that switchPush passes when it enables push; success only logs a marker line.
 */
package com.sw.huomadianjing.tinker.app;

import com.facebook.stetho.common.LogUtil;
import com.umeng.message.IUmengCallback;

class RegisterCallback implements IUmengCallback {
    final SimpleAppLike app;

    RegisterCallback(SimpleAppLike simpleAppLike) {
        this.app = simpleAppLike;
    }

    @Override
    public void onSuccess() {
        LogUtil.e("onRegistered");
    }

    /**
     * Failure codes and messages are dropped without logging.
     */
    @Override
    public void onFailure(String s, String s1) {

    }
}
