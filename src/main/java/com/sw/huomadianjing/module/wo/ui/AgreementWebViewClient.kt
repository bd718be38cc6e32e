/*
 * Keeps link navigation inside the same WebView and cancels any load that reports an SSL error,
 * logging it with the activity's page title. When a page finishes, it tells a failed load from a
 * good one only by the page title. A failed load shows a retry view in the load container; a good
 * load hides the container and sets up sharing.
 */
package com.sw.huomadianjing.module.wo.ui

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

class AgreementWebViewClient(val activity: AgreementActivity) : WebViewClient() {

    /**
     * Returning true after loading the URL here keeps every followed link in this view instead of
     * passing it to another app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        LogUtil.e(activity.pageTitle + ":" + error.toString())
        // Cancelling means a page with a certificate error is never shown.
        handler.cancel()
    }

    override fun onPageFinished(view: WebView, url: String) {
        // A page whose title equals this fixed text counts as a failed load.
        if ("无法找到该页面..." == view.title) {
            activity.findViewById<View>(R.id.rl_load_container).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.iv_share).visibility = View.GONE
            // The container is emptied before the new view is added, so repeated failures show one
            // failed view, not a stack.
            val loadFailedView = UiUtils.createLoadFailedView(activity, "")
            (activity.findViewById<View>(R.id.rl_load_container) as RelativeLayout).removeAllViews()
            (activity.findViewById<View>(R.id.rl_load_container) as RelativeLayout).addView(loadFailedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Tapping the failure text hands control to ReloadClickListener, which gets this
            // client.
            loadFailedView.findViewById<View>(R.id.tv_failed_info).setOnClickListener(ReloadClickListener(this))
        } else {
            // On a good load the container is hidden, and the share setup runs only then.
            activity.findViewById<View>(R.id.rl_load_container).visibility = View.GONE
            activity.setupShare()
        }
    }
}
