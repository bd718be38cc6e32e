package com.sw.huomadianjing.module.competition.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.sw.huomadianjing.module.wo.view.ProgressWebView

/**
 * Shows the page's load progress on the ProgressWebView and keeps the callback of a video shown
 * in full screen, for the activity to end it.
 */
internal class MediaWebChromeClient(private val activity: MediaPlayerWebviewActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        (view as ProgressWebView).setProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        activity.customViewCallback = callback
    }

    override fun onHideCustomView() {
        activity.customViewCallback?.onCustomViewHidden()
        activity.customViewCallback = null
    }
}
