/*
 * Reloads the VipStoreActivity's url in its WebView, and the WebViewClient is held only to reach
 * that activity.
 */
package com.sw.huomadianjing.module.wo.ui

import android.view.View

class VipStoreRetryClickListener(private val client: VipStoreWebViewClient) : View.OnClickListener {
    override fun onClick(v: View?) {
        val webView = client.activity.webView
        webView!!.loadUrl(client.activity.url)
    }
}
