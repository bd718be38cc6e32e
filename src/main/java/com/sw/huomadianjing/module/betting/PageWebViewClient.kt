/*
 * Keeps navigation inside the fragment's web view and refuses pages with SSL errors. After each
 * load it either hides the load container or, when the page title matches the not-found text,
 * fills the container with a failed-load view whose info text reloads the page on click.
 */
package com.sw.huomadianjing.module.betting

import android.net.http.SslError
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.utils.UiUtils

class PageWebViewClient(internal val owner: WebPayFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Every URL is loaded in this same WebView. Returning true stops the system from handling
        // the URL itself.
        view.loadUrl(url)
        return true
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        LogUtil.e(owner.logTag + ":" + error.toString())
        // Cancelling aborts the load instead of proceeding past the certificate error.
        handler.cancel()
    }

    override fun onPageFinished(view: WebView, url: String) {
        if ("无法找到该页面..." == view.title) {
            owner.view!!.findViewById<RelativeLayout>(R.id.rl_load_container).visibility = View.VISIBLE
            val failedView = UiUtils.createLoadFailedView(owner.activity, "")
            // Clearing the container first keeps a single failed view when loads fail repeatedly.
            owner.view!!.findViewById<RelativeLayout>(R.id.rl_load_container).removeAllViews()
            owner.view!!.findViewById<RelativeLayout>(R.id.rl_load_container).addView(failedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            failedView.findViewById<View>(R.id.tv_failed_info).setOnClickListener(RetryClickListener(this))
        } else {
            owner.view!!.findViewById<RelativeLayout>(R.id.rl_load_container).visibility = View.GONE
        }
    }

}
