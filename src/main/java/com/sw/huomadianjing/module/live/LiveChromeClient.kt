/*
 * A chrome client for the live page WebView. It reports load progress to the ProgressWebView and
 * switches between the inline page and a fullscreen custom view held in the fragment's
 * mVideoContainer. It rotates the screen on each switch.
 */
package com.sw.huomadianjing.module.live

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import com.sw.huomadianjing.R
import com.sw.huomadianjing.module.wo.view.ProgressWebView

class LiveChromeClient(private val fragment: LiveFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Safe calls make this do nothing when the fragment no longer has a view.
        fragment.view?.findViewById<ProgressWebView>(R.id.webview)?.setProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        fragment.toggleOrientation()
        fragment.requireView().findViewById<ProgressWebView>(R.id.webview).visibility = View.GONE
        fragment.requireView().findViewById<FrameLayout>(R.id.mVideoContainer).visibility =
            View.VISIBLE
        fragment.requireView().findViewById<FrameLayout>(R.id.mVideoContainer).addView(view)
        // Kept on the fragment so that onHideCustomView can tell the WebView the custom view was
        // dismissed.
        fragment.customViewCallback = callback
        super.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        fragment.toggleOrientation()
        if (fragment.customViewCallback != null) {
            fragment.customViewCallback!!.onCustomViewHidden()
        }
        fragment.requireView().findViewById<ProgressWebView>(R.id.webview).visibility = View.VISIBLE
        // Emptying the container lets the next onShowCustomView start from a clean layout.
        fragment.requireView().findViewById<FrameLayout>(R.id.mVideoContainer).removeAllViews()
        fragment.requireView().findViewById<FrameLayout>(R.id.mVideoContainer).visibility = View.GONE
        super.onHideCustomView()
    }
}
