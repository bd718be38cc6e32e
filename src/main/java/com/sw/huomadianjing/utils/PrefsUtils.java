package com.sw.huomadianjing.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sw.huomadianjing.app.AppHelper;

/**
 * All values live in a private file named "StartGame", separate from the default preferences that
 * SpHelper uses. A key written through one helper is not seen by the other.
 */
public class PrefsUtils {


    public static String getString(String key) {

        return getPreferences().getString(key, "");
    }

    public static SharedPreferences getPreferences() {
        // AppHelper.getContext() must already return a usable context before any method here is
        // called.
        // MODE_MULTI_PROCESS: AuthMessengerService runs in its own process and must see the user
        // id that the app's process stored after it first read the file.
        return AppHelper.getContext().getSharedPreferences("StartGame", Context.MODE_MULTI_PROCESS);
    }

    public static void putString(String key, String value) {
        // apply() updates memory right away and writes to disk in the background, unlike
        // SpHelper's commit().
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }
    /**
     * For an unset key this returns true, while getBoolean returns false. Read each key with the
     * same method every time.
     */
    public static boolean getBooleanDefaultTrue(String key) {
        return getPreferences().getBoolean(key, true);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getPreferences().getInt(key,0);
    }
    public static int getInt(String key,int defaultValue) {
        return getPreferences().getInt(key,defaultValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }


    public static long getLong(String key) {
        return getPreferences().getLong(key,0L);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static void clear() {
        // This removes every key in the file, including the tokens and user-info values.
        getPreferences().edit().clear().apply();
    }

    /**
     * The string values are the names under which data is stored. Changing one leaves data already
     * saved under the old name unreadable.
     */
    public interface PrefKeys {
        /***  是否免费打比赛*/
        String FREE_MATCH = "freeMatch";
        /***  是否允许撮合比赛*/
        String ALLOW_MATCH = "allowMatch";
        String VIP_END_TIME = "vipEndTime";
        String VIP_DAYS = "vipDays";
        /***  是否允许价格  //0入场费必填,1不可填*/
        String ALLOW_PRICE = "allowPrice";
        /***  上次检查时间*/
        String LAST_CHECK_NEWS_TIME = "lastCheckNewsTime";
        /***  允许上线时间*/
        String ALLOW_ALL = "allowAll";
        /***  城市标识*/
        String CITY_TAG = "cityTag";
        /***  省份标识*/
        String PROVINCE_TAG = "provinceTag";
        /***  城市id*/
        String CITY_ID = "cityId";

        /***  所选的城市*/
        String CITY = "city";

        /***  用户标识*/
        String KEDOU_ID = "kedouId";

        /***  游戏昵称*/
        String NICK_NAME = "nickName";

        /***  是否已经Vip*/
        String VIP = "vip";
        /***  游戏账号*/
        String GAME_ACCOUNT_NUMBER = "GameAccountNumber";

        /***  用户userid*/
        String USER_ID = "userId";
        /***  用户性别  性别  男 ---1，女---2，未选择----0*/
        String SEX = "sex";

        /**
         * Values mix naming styles. Only the string value is stored, not the constant's name, so
         * both must stay exactly as they are.
         */
        String NEED_CLEAR_UPGRADE = "need_clear_upgrade";
        String APPLY_CLAN = "applyClan";
        /***  头像地址*/
        String HEAD_IMG_URL = "headImgUrl";
        /**sw豆*/
        String SW_BEAN = "swBean";
        /**课时币*/
        String PRICE_NUMBER = "priceNumber";



        /**
         * accessToken 多久失效
         */
        String ACCESS_TOKEN_TIMEOUT_INTERVAL = "accessTokenTimeOutInterval";
        /**
         * AccessToken 生成 时间
         */
        String ACCESS_TOKEN_TIME_MILLIS = "accessTokenTimeMillis";
        /**
         * SSO token
         */
        String ACCESS_TOKEN_SSO = "accessTokenSSO";
        String ACCESS_TOKEN = "accessToken";
        /** refreshToken*/
        String REFRESH_TOKEN = "refreshToken";

        /**
         * 电话号码
         */
        String MOBILE = "mobile";
        /** 生日*/
        String BIRTH_DAY = "birthDay";
        /** cookie*/
        String COOKIE = "cookie";

        String BOTTOM_TN = "bottomtn";
        /**patch功能版本*/
        String PATCH_VERSION = "patchVersion";

        /*上一个版本*/
        String LAST_VERSION = "lastVersion";
        /**最后一次签到日期*/
        String LAST_SIGNED_TIME = "lastSignedTime";
        /**任务刷新日期*/
        String TASK_REFRESH_TIME = "taskRefreshTime";
        /**任务完成数量   班级任务*/
        String TASK_COMPLETE_VALUE = "taskCompleteValue";
        /**业务功能任务数量 个人任务*/
        String TASK_NUMBER = "taskNumber";

        /*已读的消息Id*/
        String READED_NEWS_ID = "readedNewsId";

        /*已读的通知Id*/
        String READED_NOTICE_ID = "readedNoticeId";


    }

    /**
     * These keys are stored in the same file as PrefKeys, so their values must not collide with
     * any PrefKeys value.
     */
    public interface UserInfoKeys {

        /**
         * 真实姓名
         */
        String REAL_NAME = "realName";
        /**
         * 身份证号码
         */
        String ID_CARD = "idCard";
        /**
         * 银行帐号
         */
        String BANK_ACCOUNT = "bankAccount";
        /**
         * "支付宝帐号"
         */
        String ALIPAY_ACCOUNT = "alipayAccount";
        /**
         * 认证状态
         */
        String AUTH_STATE = "authState";
        /**
         * 认证状态提示
         */
        String AUTH_STATE_INFO = "authStateInfo";
        /**
         * 认证身份证URL
         */
        String AUTH_ID_CARD_PICTURE = "authIdCardPicture";


    }
}
