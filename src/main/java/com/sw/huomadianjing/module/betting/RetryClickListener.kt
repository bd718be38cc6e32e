/*
 * On click, reloads owner.pageUrl into the fragment's web view after PageWebViewClient has shown
 * its load-failed view.
 */
package com.sw.huomadianjing.module.betting

import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.module.wo.view.ProgressWebView

class RetryClickListener(private val parent: PageWebViewClient) : View.OnClickListener {

    override fun onClick(v: View?) {
        parent.owner.view!!.findViewById<ProgressWebView>(R.id.basewebview).loadUrl(parent.owner.pageUrl)
    }

}
