/*
 * A WebView client for the live page. It keeps every navigation inside the same WebView and stops
 * loads that hit certificate errors. After each page finishes, it hides the loading overlay and
 * loads the string UrlUtil.getInjectJs returns for that URL.
 */
package com.sw.huomadianjing.module.live

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.utils.UrlUtil

class LiveWebViewClient(private val fragment: LiveFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        view.loadUrl(url!!)
        return true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        LogUtil.e("live:" + error.toString())
        // Cancelling stops the load instead of proceeding past the certificate error.
        handler.cancel()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        fragment.view
            ?.findViewById<RelativeLayout>(R.id.rl_load_container)?.visibility = View.GONE
        LogUtil.e("live-JS:" + UrlUtil.getInjectJs(url))
        LogUtil.e("live:" + url)
        view.loadUrl(UrlUtil.getInjectJs(url))
    }
}
