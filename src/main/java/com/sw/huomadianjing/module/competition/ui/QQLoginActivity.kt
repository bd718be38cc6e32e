/*
 * Opens the QQ login page in a WebView that presents a desktop Firefox user agent and has caching
 * turned off, and hands page navigation to QQLoginWebViewClient. Results of the follow-up action
 * come back through BaseResultActionView, and only a failed accept is shown to the user.
 */
package com.sw.huomadianjing.module.competition.ui

import android.webkit.WebSettings
import android.webkit.WebView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.module.competition.view.BaseResultActionView

@ActivityFragmentInject(
        contentViewId = R.layout.activity_qq_login,
        toolbarTitle = R.id.title,
        enableSlidr = true)
class QQLoginActivity : BaseActivity<PresenterLifecycle>(), BaseResultActionView {

    var progress = 0
        private set
    val loginUrl = "https://ui.ptlogin2.qq.com/cgi-bin/login?" +
            "appid=APP_ID_PLACEHOLDER&pt_ttype=1&daid=&style=9&s_url=http%3a%2f%2fpvp.qq.com"
    val userAgent = "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:50.0)"+
            " Gecko/20100101 Firefox/50.0"
    var token = ""
    val loginType = 1

    override fun initViews() {
        titleView.text = "王者荣耀账号登录"

        findViewById<WebView>(R.id.webView).run {
            this.requestFocusFromTouch()
            this.requestFocus()
            this.settings.setAppCacheEnabled(false)
            // With the app cache disabled and LOAD_NO_CACHE set, every visit fetches the login
            // page from the network instead of reusing a stored copy.
            this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            this.settings.builtInZoomControls = true
            this.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            this.settings.useWideViewPort = true
            this.settings.loadWithOverviewMode = true
            this.settings.setGeolocationEnabled(true)
            this.settings.domStorageEnabled = true
            this.settings.builtInZoomControls = false
            this.settings.defaultTextEncodingName = "utf-8"
            this.settings.javaScriptEnabled = true
            // Set before loadUrl, so the first request already carries this user agent.
            this.settings.userAgentString = userAgent
            this.loadUrl(loginUrl)
            this.webViewClient = QQLoginWebViewClient(this@QQLoginActivity)
        }
    }

    /**
     * A successful accept shows nothing here; a failure shows the server message as a toast.
     */
    override fun onAcceptResult(result: BaseResult?) {
        if (!result!!.success) {
            showToast(result.message)
        }
    }

    override fun onRejectResult(result: BaseResult?) {
    }
}
