/*
 * Displays a FAQ page in a WebView loaded from a fixed address, with caching turned off so each
 * visit fetches the page again.
 */
package com.sw.huomadianjing.module.wo.ui

import android.view.View
import android.webkit.WebSettings
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.PresenterLifecycle
import kotlinx.android.synthetic.main.activity_agreement.*

@ActivityFragmentInject(contentViewId = R.layout.activity_agreement
        ,toolbarTitle =  R.id.title
        ,enableSlidr = true)
class QuestionActivity : BaseActivity<PresenterLifecycle>(){
	override fun initViews() {
        titleView.text = "常见问题"
        webview.loadUrl("https://static.appsite.example/app/html/faq.html")


        // Wide viewport together with overview mode scales the page to fit the screen width, and
        // JavaScript is enabled for the page's scripts.
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.settings.useWideViewPort = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.javaScriptEnabled = true
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webview.webViewClient = UrlWebViewClient()
        webview.webChromeClient = ProgressChromeClient(this)
    }
}
