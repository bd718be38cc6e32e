package com.sw.huomadianjing.utils;

public class HtmlUtil {

    /**
     * The text of an HTML fragment, tags dropped.
     */
    public static String htmlRemoveTag(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }
}
