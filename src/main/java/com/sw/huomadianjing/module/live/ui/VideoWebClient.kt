package com.sw.huomadianjing.module.live.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import com.sw.huomadianjing.utils.web.VideoWebView

/** Keeps the room's links in its own web view. */
class VideoWebClient(private val activity: VideoPlayerWebviewActivity, private val webView: VideoWebView) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        webView.loadUrl(url)
        return true
    }
}
