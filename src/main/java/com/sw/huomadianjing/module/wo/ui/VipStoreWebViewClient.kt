/*
 * Drives VipStoreActivity's WebView. Links open inside the same view, and each finished page's
 * title is checked so that a retry view can be swapped in on failure. SSL errors are logged and
 * cancel the load.
 */
package com.sw.huomadianjing.module.wo.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.utils.UiUtils

class VipStoreWebViewClient(val activity: VipStoreActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Loading the url here and returning true keeps navigation inside this WebView instead of
        // handing it to another app.
        view.loadUrl(url)
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // A page whose title equals this fixed text counts as failed. The share image is hidden
        // and the load container is filled with a failed view whose info text retries the load.
        if ("无法找到该页面..." == view.title) {
            activity.loadContainer!!.visibility = View.VISIBLE
            activity.shareImage!!.visibility = View.GONE
            //加载失败显示
            val emptyView = UiUtils.createLoadFailedView(activity, "")
            activity.loadContainer!!.removeAllViews()
            activity.loadContainer!!.addView(emptyView, -1, -1)
            val tvFailedInfo = emptyView.findViewById<View>(R.id.tv_failed_info)
            tvFailedInfo.setOnClickListener(VipStoreRetryClickListener(this))
        } else {
            // Any other page, including a successful retry, hides the failure container.
            activity.loadContainer!!.visibility = View.GONE
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler,
                                    error: SslError) {
        LogUtil.e(VipStoreActivity.vipTitle + ":" + error.toString())
        // After logging, cancel stops the page load rather than going on past the certificate
        // error.
        handler.cancel()
    }
}
