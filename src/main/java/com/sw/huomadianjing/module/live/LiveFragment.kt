/*
 * Shows a fixed mobile web page inside a ProgressWebView. The page is wired to LiveWebViewClient
 * for navigation and post-load loading, and to LiveChromeClient for progress and fullscreen custom
 * views. The page loads when the view is created and loads again each time the fragment becomes
 * visible. The chrome client or page script can flip the orientation, and configuration changes
 * switch the window between fullscreen landscape and normal portrait. The WebView follows the
 * fragment's resume, pause and destroy callbacks.
 */
package com.sw.huomadianjing.module.live

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.module.wo.view.ProgressWebView
import com.sw.huomadianjing.utils.UiUtils

@ActivityFragmentInject(contentViewId = R.layout.fragment_live)
class LiveFragment : BaseFragment<PresenterLifecycle>() {
    /**
     * Set by LiveChromeClient while a fullscreen custom view is shown, and read when that view is
     * hidden.
     */
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    private val url = "http://www.jtv123.com/mobile/"

    override fun initViews(parent: View?) {

    }

    /**
     * Whenever the fragment becomes visible after its view exists, the page is loaded again and
     * the settings and clients are reapplied. Before onViewCreated the view is null, and
     * onViewCreated does the first load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) {
            initWebView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        LogUtil.i("live:" + url)
        // The URL is loaded before the settings and clients below are applied to the same WebView.
        requireView().findViewById<ProgressWebView>(R.id.webview).loadUrl(url)
        requireView().findViewById<ProgressWebView>(R.id.webview).settings.useWideViewPort = true
        requireView().findViewById<ProgressWebView>(R.id.webview).settings.loadWithOverviewMode = true
        requireView().findViewById<ProgressWebView>(R.id.webview).settings.javaScriptEnabled = true
        requireView().findViewById<ProgressWebView>(R.id.webview).setLayerType(
            View.LAYER_TYPE_HARDWARE,
            null
        )
        requireView().findViewById<ProgressWebView>(R.id.webview).settings.domStorageEnabled = true
        requireView().findViewById<ProgressWebView>(R.id.webview).settings.builtInZoomControls = true
        requireView().findViewById<ProgressWebView>(R.id.webview).canGoBack()
        requireView().findViewById<ProgressWebView>(R.id.webview).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // Page script can call onClick.requestOrientationToggle() to rotate the screen.
        requireView().findViewById<ProgressWebView>(R.id.webview).addJavascriptInterface(
            OrientationJsInterface(),
            "onClick"
        )
        requireView().findViewById<ProgressWebView>(R.id.webview).webViewClient =
            LiveWebViewClient(this)
        requireView().findViewById<ProgressWebView>(R.id.webview).webChromeClient =
            LiveChromeClient(this)
    }


    override fun onResume() {
        super.onResume()
        requireView().findViewById<ProgressWebView>(R.id.webview).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<ProgressWebView>(R.id.webview).onPause()
    }

    override fun onDestroy() {
        // Safe calls make this do nothing when the fragment has no view at this point.
        view?.findViewById<ProgressWebView>(R.id.webview)?.destroy()
        super.onDestroy()
    }

    fun toggleOrientation() {
        // Flips relative to the current configuration. Portrait becomes landscape, and any other
        // value, including undefined, becomes portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // Landscape hides the status bar and makes the window fullscreen, portrait restores both,
        // and other orientation values leave the window unchanged.
        when (config.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                UiUtils.setStatusBarVisibility(requireActivity(), View.GONE)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE
                UiUtils.setStatusBarVisibility(requireActivity(), View.VISIBLE)
            }
        }
    }

    inner class OrientationJsInterface {
        @JavascriptInterface
        fun requestOrientationToggle() {
            toggleOrientation()
        }
    }

    override fun onDestroyView() {
        // Destroys the WebView together with the fragment's view hierarchy.
        view?.findViewById<ProgressWebView>(R.id.webview)?.destroy()
        super.onDestroyView()
    }


}
