package com.sw.huomadianjing.utils.web;

import android.content.Context;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebView;

/**
 * The web view of a room's page; setup() lets the page run its scripts and play its video without
 * a tap.
 */
public class VideoWebView extends WebView {

    public VideoWebView(Context context) {
        super(context);
    }

    public void setup() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
