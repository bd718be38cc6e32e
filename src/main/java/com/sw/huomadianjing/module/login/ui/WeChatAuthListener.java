/*
 * Handles the UMShareAPI WeChat authorization that LoginActivity starts from the WeChat icon. The
 * activity's progressDialog is shown when authorization starts and closed on completion, error or
 * cancel. A completed authorization that carries a unionid becomes a WeChat login through a
 * LoginPresenter built with the same activity.
 */
package com.sw.huomadianjing.module.login.ui;

import android.text.TextUtils;

import com.sw.huomadianjing.module.login.presenter.LoginPresenter;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

class WeChatAuthListener implements UMAuthListener {

    final LoginActivity activity;

    WeChatAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        /**
         * 在这里添加开始执行授权的操作，如显示等待界面
         *【注意】如果已经在发送授权之前添加了，这里就不用重复添加
         */
        SocializeUtils.safeShowDialog(activity.progressDialog);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        /**
         * 在这里添加授权成功之后的操作，如弹出提示窗，刷新UI等
         * 【注意】如果已经在发送授权后添加了，这里就不用重复添加
         */
        SocializeUtils.safeCloseDialog(activity.progressDialog);
        // A null or empty data map counts as failure and only shows a toast.
        if (data != null && data.size() > 0) {
            // Without a unionid, no login is attempted and the stored WeChat authorization is
            // deleted before returning.
            if(TextUtils.isEmpty(data.get("unionid"))) {
                activity.showToast("授权失效，请重新授权！");
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
                return;
            }
            // Passes access_token, openid and unionid from the authorization data plus the saved
            // device_token, using the six-argument constructor rather than the one used for phone
            // login in LoginActivity.
            new LoginPresenter(activity,
                    data.get("access_token"), data.get("openid"), data.get("unionid")
                    , PrefsUtils.getString("device_token"), true);
        } else {
            activity.showToast("微信授权失败！");
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        /**
         * 在这里添加授权失败之后的操作，如弹出错误提示窗，刷新UI等
         * 【注意】如果已经在发送授权后添加了，这里就不用重复添加
         */
        SocializeUtils.safeCloseDialog(activity.progressDialog);
        activity.showToast("失败：" + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        /**
         * 在这里添加授权取消之后的操作，如弹出取消提示窗，刷新UI等
         * 【注意】如果已经在发送授权后添加了，这里就不用重复添加
         */
        SocializeUtils.safeCloseDialog(activity.progressDialog);
        activity.showToast("用户授权取消");
    }
}
