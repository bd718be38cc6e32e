package com.sw.huomadianjing.module.competition.ui

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the player page's links inside the WebView.
 */
internal class MediaWebViewClient(private val activity: MediaPlayerWebviewActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
