/*
 * A lazily created singleton with no state besides itself. Every instance method forwards straight
 * to SimpleAppLike.getInstance(), and getContext does the same statically. This keeps callers away
 * from the application class, so push, location, database and session access all go through one
 * entry point.
 */
package com.sw.huomadianjing.app;

import android.content.Context;

import com.sw.huomadianjing.greendao.DaoSession;
import com.sw.huomadianjing.tinker.app.SimpleAppLike;
import com.sw.huomadianjing.utils.LocationHelper;

public class AppHelper {

    // 微信
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * These are powers of two, so they can be OR-ed into one bit mask and tested separately.
     */
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;

    private static AppHelper instance;

    private AppHelper() {
    }

    /**
     * 获取全局Context上下文
     */
    public static Context getContext() {
        // This is static and needs no instance. It returns whatever context SimpleAppLike
        // currently holds.
        return SimpleAppLike.getContext();
    }

    /**
     * The instance is created on first use. The second null check inside the lock stops two
     * threads that both passed the first check from each building an instance.
     */
    public static AppHelper getInstance() {
        if (instance == null) {
            synchronized (AppHelper.class) {
                if (instance == null) {
                    instance = new AppHelper();
                }
            }
        }
        return instance;
    }

    public void initPush() {
        SimpleAppLike.getInstance().initPush();
    }

    public LocationHelper getLocation() {
        return SimpleAppLike.getInstance().getLocation();
    }

    public void setupDatabase() {
        SimpleAppLike.getInstance().setupDatabase();
    }

    public String getLocationCity() {
        return SimpleAppLike.getInstance().getLocationCity();
    }

    public String getLocationProvince() {
        return SimpleAppLike.getInstance().getLocationProvince();
    }

    public boolean isNeedRefreshDeviceToken() {
        return SimpleAppLike.getInstance().isNeedRefreshDeviceToken();
    }

    public DaoSession getDaoSession() {
        return SimpleAppLike.getInstance().getDaoSession();
    }

    /**
     * The varargs tags arrive as one array, which is passed on unchanged together with the flag.
     */
    public void handlePushTags(int flag, String... tags) {
        SimpleAppLike.getInstance().handlePushTags(flag, tags);
    }

    public void switchPush() {
        SimpleAppLike.getInstance().switchPush();
    }
}
