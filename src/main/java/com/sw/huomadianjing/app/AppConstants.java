/*
 * App-wide constants, plus a few mutable statics that keep session state. The nested interfaces
 * group the int and String codes by kind. Two of the durations are derived in milliseconds, and
 * the current user id is loaded from preferences when the class is first initialised.
 */
package com.sw.huomadianjing.app;

import android.text.TextUtils;

import com.sw.huomadianjing.utils.PrefsUtils;

public class AppConstants {

    public static final String DATABASE_NAME = "huoma_db";
    public static final String PLATFORM = "android";
    public static final String PLATFORM_CODE = "3";
    /**
     * 7 days × 24 × 60 × 60 × 1000 = 604,800,000 ms. This still fits in an int.
     */
    public static final long WEEK_MILLIS = 604800000;
    public static final String PAYMENT_PANEL_KEY = "payment_panel";
    public static final int STATUS_OK = 1;
    public static final int STATUS_NONE = -1;
    public static final int ERROR_CODE_16302 = 16302;
    public static final int ERROR_CODE_11101 = 11101;
    /**
     * 30 × 24 × 60 × 60 evaluates as the int 2,592,000. Multiplying by 1000L makes the result a
     * long, 2,592,000,000, which is above the int maximum of 2,147,483,647.
     * BaseActivity.checkLogin compares a token's age against this value.
     */
    public static final long TOKEN_EXPIRE_MILLIS = 30 * 24 * 60 * 60 * 1000L; // token一个月有效期


    /**
     * The value is read once, when the class initialises. An empty stored "userId" gives 0. A
     * non-numeric one makes parseInt throw, which fails class initialisation. A later change to
     * the stored value is not seen here unless code assigns this field again.
     */
    public static int currentUserId = Integer.parseInt(TextUtils.isEmpty(PrefsUtils.getString("userId")) ? "0" : PrefsUtils.getString("userId"));
    /**
     * These are mutable statics shared by the whole process. The shown code only initialises them.
     */
    public static String lastRefreshTime = "";
    public static int patchVersion = -1;

    /**
     * The String tags name value types. The other interfaces hold plain numeric or text codes.
     */
    public interface ValueType {
        String STRING = "string";
        String INT = "int";
        String BOOLEAN = "boolean";
    }

    public interface Score {
        int SCORE_10 = 10;
        int SCORE_20 = 20;
        int SCORE_30 = 30;
        int SCORE_40 = 40;
        int SCORE_50 = 50;
        int SCORE_60 = 60;
        int SCORE_70 = 70;
        int SCORE_80 = 80;
        int SCORE_90 = 90;
    }

    public interface Index {
        int INDEX_1 = 1;
        int INDEX_2 = 2;
        int INDEX_3 = 3;
        int INDEX_4 = 4;
        int INDEX_5 = 5;
        int INDEX_6 = 6;
        int INDEX_7 = 7;
        int INDEX_8 = 8;
        int INDEX_9 = 9;
        int INDEX_10 = 10;
        int INDEX_11 = 11;
        int INDEX_12 = 12;
    }

    public interface Stage {
        int STAGE_1 = 1;
        int STAGE_2 = 2;
        int STAGE_3 = 3;
        int STAGE_4 = 4;
        int STAGE_5 = 5;
        int STAGE_12 = 12;
    }

    public interface Level {
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
        int LEVEL_4 = 4;
        int LEVEL_5 = 5;
    }

    public interface Mode {
        int OPTION_1 = 1;
        int OPTION_2 = 2;
    }

    public interface Flag {
        int FLAG_FIRST = 1;
        int FLAG_SECOND = 2;
    }

    public interface PayMethod {
        String ALIPAY = "支付宝";
        String PHONE_BILL = "话费";
        String QQ = "QQ";
        String BANK_CARD = "银行";
    }

    public interface GoodsCategory {
        String EMPTY = "";
        String TEAM_MATCH = "胜场有你";
        String ESPORTS = "电竞";
        String EXCHANGE = "兑换";
        String OTHER = "其他";
    }

    public interface ListKind {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
    }

    public interface Toggle {
        int ON = 1;
        int OFF = 0;
    }

}
