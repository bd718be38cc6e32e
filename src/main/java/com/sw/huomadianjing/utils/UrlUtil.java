package com.sw.huomadianjing.utils;

public class UrlUtil {

    /**
     * Script that LiveWebViewClient runs in a live page once it has loaded. No page-specific
     * script is known for any host, so it does nothing.
     */
    public static String getInjectJs(String url) {
        return "javascript:void(0);";
    }
}
