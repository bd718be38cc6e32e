// Stand-in for the Umeng share SDK's PlatformConfig (com.umeng.socialize), which no Maven registry
// serves. It only keeps the app keys it is given.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;
    static String qqId;
    static String qqKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }
}
