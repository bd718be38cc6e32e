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
        PrefsUtils.putLong2("accessTokenTimeMillis", System.currentTimeMillis());
        PrefsUtils.putString2("accessToken", data.accessToken);
        saveSSOToken(data.mAccessTokenSSO.accessToken, data.mAccessTokenSSO.refreshToken,
                data.mAccessTokenSSO.accessTokenTimeOutInterval);
        updateUserInfo(data);
    }

    public void saveSSOToken(String accessToken, String refreshToken, String accessTokenTimeOut) {
        PrefsUtils.putString2("accessTokenSSO", accessToken);
        PrefsUtils.putString2("refreshToken", refreshToken);
        PrefsUtils.putString2("accessTokenTimeOutInterval", accessTokenTimeOut);
    }

    public void updateUserInfo(@NonNull LoginResult.data data) {
        PrefsUtils.putInt2("swBean", data.swBean);
        PrefsUtils.putInt2("priceNumber", data.prizeCnt);
        PrefsUtils.putString2("mobile", data.currentUser.mobile);

        PrefsUtils.putString2("userId", data.currentUser.userId);
        PrefsUtils.putString2("kedouId", data.currentUser.kedouId);
        PrefsUtils.putString2("nickName", data.currentUser.nickName);
        PrefsUtils.putString2("headImgUrl", data.currentUser.headImgUrl);
        PrefsUtils.putString2("sex", data.currentUser.sex);
        PrefsUtils.putString2("vipEndTime", data.currentUser.expTime);
        PrefsUtils.putString2("vipDays", DateUtils.getVipLabel(data.currentUser.expTime,
                "VIP"));
        PrefsUtils.putInt2("GameAccountNumber", data.accounts);
        PrefsUtils.putInt2("taskNumber", data.taskNum);
        PrefsUtils.putInt2("vip", data.currentUser.vip);
        //接口返回数据格式不一样((返回时间戳和正常格式), 先把数据格式化再保存
        if (TextUtils.isEmpty(data.currentUser.birthDay) || "null".equals
                (data.currentUser.birthDay)) {
            PrefsUtils.putString2("birthDay", "");
        } else {
            if (TextUtils.isDigitsOnly(data.currentUser.birthDay)) {
                PrefsUtils.putString2("birthDay", DateUtils.formatDate(data
                        .currentUser.birthDay));
            } else {
                PrefsUtils.putString2("birthDay", data.currentUser.birthDay);
            }
        }
        AppConstants.currentUserId = Integer.valueOf(data.currentUser.userId);
    }

    public void saveUserPersonalInfo(@NonNull UserPersonalInfo data) {
        if (data.data != null) {
            PrefsUtils.putString2("realName", data.data.realName);
            PrefsUtils.putString2("idCard", data.data.idCard);
            PrefsUtils.putString2("mobile", data.data.mobile);
            PrefsUtils.putString2("authStateInfo", data.data.remark);
            PrefsUtils.putString2("authState", data.data.state);
            PrefsUtils.putString2("authIdCardPicture", data.data.idCardPic);
            updateUserPersonalInfo(data);
        }
    }

    public void updateUserPersonalInfo(UserPersonalInfo data) {
        if (data.data.accountType == 0) {
            PrefsUtils.putString2("bankAccount", data.data.account);
            PrefsUtils.putString2("alipayAccount", "");
        } else {
            PrefsUtils.putString2("alipayAccount", data.data.account);
            PrefsUtils.putString2("bankAccount", "");
        }
    }

    public void clearUserInfo(String field) {
        if (TextUtils.isEmpty(field)) {
            clearUserInfo();
            return;
        }
        if ("GameAccountNumber".equals(field) || "vip".equals(field) || "swBean".equals(field)) {
            PrefsUtils.putInt2(field, defaultInt);
        } else {
            PrefsUtils.putString2(field, defaultStr);
        }
    }

    public void clearUserInfo() {
        PrefsUtils.putString2("userId", "");
        PrefsUtils.putString2("kedouId", "");
        PrefsUtils.putString2("nickName", "");
        PrefsUtils.putString2("headImgUrl", "");
        PrefsUtils.putString2("sex", "");
        PrefsUtils.putString2("birthDay", "");
        PrefsUtils.putString2("accessToken", "");
        PrefsUtils.putString2("vipEndTime", "");
        PrefsUtils.putString2("vipDays", "立即开通");
        PrefsUtils.putString2("accessTokenSSO", "");
        PrefsUtils.putString2("refreshToken", "");
        PrefsUtils.putString2("accessTokenTimeOutInterval", "");
        PrefsUtils.putInt2("swBean", defaultInt);
        PrefsUtils.putInt2("GameAccountNumber", defaultInt);
        PrefsUtils.putInt2("vip", defaultInt);
        PrefsUtils.putInt2("taskNumber", defaultInt);
        PrefsUtils.putInt2("priceNumber", defaultInt);
        //用于标记上一次签到结束时间
        PrefsUtils.putLong2("lastSignedTime", -1);
        //每日任务刷新时间记录
        PrefsUtils.putLong2("taskRefreshTime", -1);
        clearUserPersonalInfo();
        AppConstants.currentUserId = 0;
    }

    public void clearUserPersonalInfo() {
        PrefsUtils.putString2("realName", "");
        PrefsUtils.putString2("idCard", "");
        PrefsUtils.putString2("authStateInfo", "");
        PrefsUtils.putString2("authState", "");
        PrefsUtils.putString2("alipayAccount", "");
        PrefsUtils.putString2("bankAccount", "");
        PrefsUtils.putString2("authIdCardPicture", "");
    }

    public boolean usrAuthed() {
        return !TextUtils.isEmpty(PrefsUtils.getString2("idCard"));
    }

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
