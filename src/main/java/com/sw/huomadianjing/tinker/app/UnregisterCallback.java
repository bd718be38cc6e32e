/*
 * Callback that switchPush passes when it disables push; success only logs a message.
 */
package com.sw.huomadianjing.tinker.app;

import com.facebook.stetho.common.LogUtil;
import com.umeng.message.IUmengCallback;

class UnregisterCallback implements IUmengCallback{
    final SimpleAppLike app;

    UnregisterCallback(SimpleAppLike simpleAppLike) {
        this.app = simpleAppLike;
    }

    @Override
    public void onSuccess() {
        LogUtil.e("unregister success!");
    }

    /**
     * Failure arguments are dropped without logging.
     */
    @Override
    public void onFailure(String s, String s1) {

    }
}
