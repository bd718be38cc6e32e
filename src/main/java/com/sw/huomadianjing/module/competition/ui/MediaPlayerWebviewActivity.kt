/*
 * Shows a web page in a ProgressWebView, taking the url and title from the launching Intent and
 * falling back to the built-in agreement page. Page script can call onClick.a() through
 * JsInterface, which flips the requested orientation. The configuration change that follows
 * switches between a full-screen landscape layout without the title bar and the normal portrait
 * layout. Activity lifecycle calls are forwarded to the WebView, and Back walks the web history
 * before leaving.
 */
package com.sw.huomadianjing.module.competition.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.module.wo.view.ProgressWebView
import com.sw.huomadianjing.utils.UiUtils

/**根据web的点击触发JavascriptInterface，切换横竖屏*/
@ActivityFragmentInject(contentViewId = R.layout.activity_media_player_webview,
        toolbarTitle = R.id.title,
        enableSlidr = true)
class MediaPlayerWebviewActivity : BaseActivity<PresenterLifecycle>() {
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var pageTitle = "用户协议"
    private var url: String = "https://static.esports-app.example/app/html/user_agreement.html"
    /**
     * Read from the "bannerType" extra; -1 when the extra is absent.
     */
    var bannerType: Int = -1

    override fun initViews() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        bannerType = intent.getIntExtra("bannerType", -1)
        // TextUtils.isEmpty is true for null as well as "", so a missing or blank extra keeps the
        // default url; the title below follows the same rule.
        url = if (TextUtils.isEmpty(intent.getStringExtra("url"))) url else intent.getStringExtra("url")
        pageTitle = if (TextUtils.isEmpty(intent.getStringExtra("name"))) pageTitle else intent.getStringExtra("name")
        titleView.text = pageTitle
        loadWebPage()
    }

    private fun loadWebPage() {
        LogUtil.i("$pageTitle:$url")
        findViewById<ProgressWebView>(R.id.webview)
                .apply {
                    this.loadUrl(this@MediaPlayerWebviewActivity.url)
                    this.settings.useWideViewPort = true
                    this.settings.loadWithOverviewMode = true
                    this.settings.javaScriptEnabled = true
                    this.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)     //设置webplyer启用GPU加速
                    this.settings.domStorageEnabled = true
                    this.settings.builtInZoomControls = true
                    this.canGoBack()
                    this.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                    //允许js访问JavascriptInterface object {onClick}
                    this.addJavascriptInterface(JsInterface(), "onClick")
                    this.webViewClient = MediaWebViewClient(this@MediaPlayerWebviewActivity)
                    this.webChromeClient = MediaWebChromeClient(this@MediaPlayerWebviewActivity)
                }
    }

    override fun onResume() {
        super.onResume()
        // Lets the WebView resume the page work that onPause suspended.
        findViewById<ProgressWebView>(R.id.webview).onResume()
    }

    @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun onBackPressed() {
        // Back first steps through the page history, and only closes the activity when there is no
        // page to go back to.
        if (findViewById<ProgressWebView>(R.id.webview).canGoBack()) {
            findViewById<ProgressWebView>(R.id.webview).goBack()
        } else
            super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's page processing while the activity is in the background.
        findViewById<ProgressWebView>(R.id.webview).onPause()
    }

    override fun onDestroy() {
        // Frees the WebView when the screen goes away; it must not be used after this call.
        findViewById<ProgressWebView>(R.id.webview).destroy()
        super.onDestroy()
    }

    inner class JsInterface {
        // Page script calls this by name as onClick.a()
        @JavascriptInterface
        fun a() {
            toggleOrientation()
        }

    }

    fun toggleOrientation() {
        // Decides from the current configuration: portrait requests landscape, and landscape or an
        // undefined orientation requests portrait.
        if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Runs when the orientation change is delivered to this activity instead of recreating it.
     * Each branch clears the flag that the other branch added, so toggling back and forth never
     * leaves FULLSCREEN and FORCE_NOT_FULLSCREEN set together.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        when (config.orientation) {
            // Portrait leaves full screen and shows the title bar and the status bar again.
            ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                findViewById<RelativeLayout>(R.id.rl_title).visibility = View.VISIBLE
                window.decorView.systemUiVisibility = View.VISIBLE
                UiUtils.setStatusBarVisibility(this, View.VISIBLE)
            }
            // Landscape goes full screen, with the title bar and the status bar hidden.
            ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                findViewById<RelativeLayout>(R.id.rl_title).visibility = View.GONE
                window.decorView.systemUiVisibility = View.INVISIBLE
                UiUtils.setStatusBarVisibility(this, View.GONE)
            }
            else -> {
            }
        }
    }

}
