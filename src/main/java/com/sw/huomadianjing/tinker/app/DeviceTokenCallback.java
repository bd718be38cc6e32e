/*
 * Handles the push SDK's registration result. A non-empty device token is compared with the one
 * saved in preferences. The app's refresh flag is set from that comparison, a changed token is
 * saved, and a province and city tag update is requested. Failures are only logged.
 */
package com.sw.huomadianjing.tinker.app;

import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.message.IUmengRegisterCallback;

class DeviceTokenCallback implements IUmengRegisterCallback {
    final SimpleAppLike app;

    DeviceTokenCallback(SimpleAppLike simpleAppLike) {
        this.app=simpleAppLike;
    }

    @Override
    public void onSuccess(final String deviceToken) {
        LogUtil.e("device_token=============================================" + deviceToken);
        // A null or empty token skips the flag, the saved token and the tag request entirely.
        if (!TextUtils.isEmpty(deviceToken)) {
            if (deviceToken.equals(PrefsUtils.getString("device_token"))) {
                app.needRefreshDeviceToken = false;
            } else {
                // The new token overwrites the cached one, so switchPush later treats push as
                // registered.
                app.needRefreshDeviceToken= true;
                PrefsUtils.putString("device_token", deviceToken);
            }
            // 4: update tags
            app.handlePushTags(4, PrefsUtils.getString("provinceTag"), PrefsUtils.getString("cityTag"),"switch_match");
        }
    }

    @Override
    public void onFailure(String s, String s1) {
        LogUtil.e("register failure=============================================" + s + "-------" + s1);
    }
}
