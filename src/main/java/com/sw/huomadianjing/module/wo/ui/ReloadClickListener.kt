/*
 * When clicked, reloads the activity's url into its ProgressWebView, reaching the activity through
 * the AgreementWebViewClient it holds.
 */
package com.sw.huomadianjing.module.wo.ui

import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.module.wo.view.ProgressWebView

class ReloadClickListener(val holder: AgreementWebViewClient) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.activity.findViewById<ProgressWebView>(R.id.webview).loadUrl(holder.activity.url)
    }
}
