/*
 * A single enum instance that keeps the logged-in user's data in preferences: login writes tokens
 * and profile fields, later calls refresh the profile or identity details, and logout resets every
 * key to empty or zero. The cached AppConstants.currentUserId follows along, set from userId on
 * update and reset to 0 on clear. NotificationClickHandler, for one, reads the stored userId to
 * decide which push actions apply.
 */
package com.sw.huomadianjing.utils;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.login.ui.LoginActivity;

public enum User {
    /**
     * 枚举类实现单例模式以及一些数据的存储与数据
     */
    INSTANCE;

    private final int defaultInt = 0;
    private final boolean defaultBoolean = false;
    private final String defaultStr = "";
    //保密;
    private final String birthday = "保密";

    public void saveWzryInfo() {
    }

    /**
     * 登录时储存信息的方法
     */
    public void saveUserInfo(@NonNull LoginResult.data data) {
        // Stores the login moment in milliseconds next to the access token, from which the token's
        // age can be worked out.
        PrefsUtils.putLong("accessTokenTimeMillis", System.currentTimeMillis());
        PrefsUtils.putString("accessToken", data.accessToken);
        // mAccessTokenSSO must be non-null here; its three values are saved as strings by
        // saveSSOToken.
        saveSSOToken(data.mAccessTokenSSO.accessToken, data.mAccessTokenSSO.refreshToken,
                data.mAccessTokenSSO.accessTokenTimeOutInterval);
        updateUserInfo(data);
    }

    public void saveSSOToken(String accessToken, String refreshToken, String accessTokenTimeOut) {
        PrefsUtils.putString("accessTokenSSO", accessToken);
        PrefsUtils.putString("refreshToken", refreshToken);
        PrefsUtils.putString("accessTokenTimeOutInterval", accessTokenTimeOut);
    }

    public void updateUserInfo(@NonNull LoginResult.data data) {
        PrefsUtils.putInt("swBean", data.swBean);
        PrefsUtils.putInt("priceNumber", data.prizeCnt);
        PrefsUtils.putString("mobile", data.currentUser.mobile);

        PrefsUtils.putString("userId", data.currentUser.userId);
        PrefsUtils.putString("kedouId", data.currentUser.kedouId);
        PrefsUtils.putString("nickName", data.currentUser.nickName);
        PrefsUtils.putString("headImgUrl", data.currentUser.headImgUrl);
        PrefsUtils.putString("sex", data.currentUser.sex);
        PrefsUtils.putString("vipEndTime", data.currentUser.expTime);
        // vipDays holds the string DateUtils.getVipLabel builds from expTime, and clearUserInfo
        // resets it to a fixed text, not an empty one.
        PrefsUtils.putString("vipDays", DateUtils.getVipLabel(data.currentUser.expTime,
                "VIP"));
        PrefsUtils.putInt("GameAccountNumber", data.accounts);
        PrefsUtils.putInt("taskNumber", data.taskNum);
        PrefsUtils.putInt("vip", data.currentUser.vip);
        //接口返回数据格式不一样((返回时间戳和正常格式), 先把数据格式化再保存
        if (TextUtils.isEmpty(data.currentUser.birthDay) || "null".equals
                (data.currentUser.birthDay)) {
            // An empty birthDay or the literal "null" stores an empty string; an all-digit value
            // goes through DateUtils.formatDate, and anything else, such as "1990-01-01", is
            // stored as is.
            PrefsUtils.putString("birthDay", "");
        } else {
            if (TextUtils.isDigitsOnly(data.currentUser.birthDay)) {
                PrefsUtils.putString("birthDay", DateUtils.formatDate(data
                        .currentUser.birthDay));
            } else {
                PrefsUtils.putString("birthDay", data.currentUser.birthDay);
            }
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric userId, after all the
        // preference writes above are already done.
        AppConstants.currentUserId = Integer.valueOf(data.currentUser.userId);
    }

    public void saveUserPersonalInfo(@NonNull UserPersonalInfo data) {
        // A response without data writes nothing, so earlier personal info stays in place.
        if (data.data != null) {
            PrefsUtils.putString("realName", data.data.realName);
            PrefsUtils.putString("idCard", data.data.idCard);
            PrefsUtils.putString("mobile", data.data.mobile);
            PrefsUtils.putString("authStateInfo", data.data.remark);
            PrefsUtils.putString("authState", data.data.state);
            PrefsUtils.putString("authIdCardPicture", data.data.idCardPic);
            updateUserPersonalInfo(data);
        }
    }

    public void updateUserPersonalInfo(UserPersonalInfo data) {
        // accountType 0 stores the account under bankAccount, any other value under alipayAccount,
        // and the other key is blanked; called directly, data.data must be non-null, since only
        // saveUserPersonalInfo checks it.
        if (data.data.accountType == 0) {
            PrefsUtils.putString("bankAccount", data.data.account);
            PrefsUtils.putString("alipayAccount", "");
        } else {
            PrefsUtils.putString("alipayAccount", data.data.account);
            PrefsUtils.putString("bankAccount", "");
        }
    }

    public void clearUserInfo(String field) {
        // A null or empty field name clears everything; otherwise only the named key is reset.
        if (TextUtils.isEmpty(field)) {
            clearUserInfo();
            return;
        }
        // Only these three keys are reset as ints; any other name is reset as a string.
        if ("GameAccountNumber".equals(field) || "vip".equals(field) || "swBean".equals(field)) {
            PrefsUtils.putInt(field, defaultInt);
        } else {
            PrefsUtils.putString(field, defaultStr);
        }
    }

    public void clearUserInfo() {
        PrefsUtils.putString("userId", "");
        PrefsUtils.putString("kedouId", "");
        PrefsUtils.putString("nickName", "");
        PrefsUtils.putString("headImgUrl", "");
        PrefsUtils.putString("sex", "");
        PrefsUtils.putString("birthDay", "");
        PrefsUtils.putString("accessToken", "");
        PrefsUtils.putString("vipEndTime", "");
        PrefsUtils.putString("vipDays", "立即开通");
        PrefsUtils.putString("accessTokenSSO", "");
        PrefsUtils.putString("refreshToken", "");
        PrefsUtils.putString("accessTokenTimeOutInterval", "");
        PrefsUtils.putInt("swBean", defaultInt);
        PrefsUtils.putInt("GameAccountNumber", defaultInt);
        PrefsUtils.putInt("vip", defaultInt);
        PrefsUtils.putInt("taskNumber", defaultInt);
        PrefsUtils.putInt("priceNumber", defaultInt);
        //用于标记上一次签到结束时间
        PrefsUtils.putLong("lastSignedTime", -1);
        //每日任务刷新时间记录
        PrefsUtils.putLong("taskRefreshTime", -1);
        clearUserPersonalInfo();
        AppConstants.currentUserId = 0;
    }

    public void clearUserPersonalInfo() {
        PrefsUtils.putString("realName", "");
        PrefsUtils.putString("idCard", "");
        PrefsUtils.putString("authStateInfo", "");
        PrefsUtils.putString("authState", "");
        PrefsUtils.putString("alipayAccount", "");
        PrefsUtils.putString("bankAccount", "");
        PrefsUtils.putString("authIdCardPicture", "");
    }

    public boolean usrAuthed() {
        // Identity counts as verified exactly when a non-empty idCard is stored.
        return !TextUtils.isEmpty(PrefsUtils.getString("idCard"));
    }

    /**
     * Clears the stored data before starting LoginActivity; FLAG_ACTIVITY_NEW_TASK lets the start
     * work even when the context is not an activity.
     */
    public void logout() {
        clearUserInfo();
        Intent intent = new Intent(AppHelper.getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHelper.getContext().startActivity(intent);
    }

    public void goLogin() {
        logout();
    }
}
