package com.sw.huomadianjing.module.live.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

/** Shows the page's load progress in the bar, which goes away when the page is loaded. */
class ProgressChromeClient(private val activity: VideoPlayerWebviewActivity, private val progressBar: ProgressBar) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar.progress = newProgress
        progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }
}
