// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which no Maven registry
// serves. No WeChat app is on this device, so OAuth fails with "no WeChat app", unless the system
// property "huoma.test.wechat" names a test account as "openid,unionid[,access_token]": then the
// WeChat OAuth completes with that account's values.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final String TEST_WECHAT_PROPERTY = "huoma.test.wechat";
    private static final int ACTION_AUTH = 0;
    private static final int ACTION_DELETE = 1;
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<SHARE_MEDIA, Map<String, String>> authorized = new HashMap<>();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String account = System.getProperty(TEST_WECHAT_PROPERTY);
        if (platform == SHARE_MEDIA.WEIXIN && account != null && !account.trim().isEmpty()) {
            String[] parts = account.split(",");
            final Map<String, String> data = new HashMap<>();
            data.put("openid", parts[0].trim());
            data.put("unionid", parts.length > 1 ? parts[1].trim() : "");
            data.put("access_token", parts.length > 2 ? parts[2].trim() : "token-" + parts[0].trim());
            authorized.put(platform, data);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(platform, ACTION_AUTH, data);
                }
            });
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(platform, ACTION_AUTH, new Throwable("未安装微信客户端 (no WeChat app)"));
                }
            });
        }
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        authorized.remove(platform);
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
                }
            });
        }
    }

    /** No platform app ever returns to the activity here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
