/*
 * Passes each WebView loading-progress value to the ProgressWebView with id webview in
 * QuestionActivity, looking it up on every change, then runs the default handling.
 */
package com.sw.huomadianjing.module.wo.ui

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.module.wo.view.ProgressWebView

class ProgressChromeClient(private val activity: QuestionActivity) : WebChromeClient() {


    override fun onProgressChanged(view: WebView, newProgress: Int) {
        activity.findViewById<ProgressWebView>(R.id.webview).setProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

}
