/*
 * Makes links opened in a WebView load in that same WebView, returning true so that no other app
 * handles them.
 */
package com.sw.huomadianjing.module.wo.ui

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 处理webview的点击
 *
 *
 */
class UrlWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)//强制在同一个webview 中获取链接
        return true
    }
}
