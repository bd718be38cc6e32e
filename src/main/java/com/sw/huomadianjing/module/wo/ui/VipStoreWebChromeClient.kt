/*
 * Links the VIP store page to VipStoreActivity: load progress goes to the activity's webView, and
 * alert texts act as commands. The blacklist text clears user data and opens login. Texts naming
 * the month or week card are read as name,price pairs that start a payment request, and other text
 * is toasted. Every alert is confirmed at once and reported as handled.
 */
package com.sw.huomadianjing.module.wo.ui

import android.text.TextUtils
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.utils.User

class VipStoreWebChromeClient(val activity: VipStoreActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // webView must be set before progress arrives, or !! throws.
        activity.webView!!.setProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    // The page reports its actions through alert messages; product data comes comma-separated
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        LogUtil.e("js alert:" + message)
        result.confirm()
        when (message) {
            "登录" -> {
            }
            "黑名单" -> {
                User.INSTANCE.clearUserInfo()
                activity.startLoginActivity()
                result.confirm()
            }
            else -> {
                // The month card is tested first, so a text naming both cards is read here. Field
                // 0 becomes productName and field 1 the price, so "Month,30" gives price "30"; a
                // text without a comma throws.
                if (message.contains(VipStoreActivity.monthCardName)) {
                    val productInfo = message.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    activity.productName = productInfo[0]
                    activity.price = productInfo[1]
                    activity.startPaymentRequest()
                } else if (message.contains(VipStoreActivity.weekCardName)) {
                    val productInfo = message.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    activity.productName = productInfo[0]
                    activity.price = productInfo[1]
                    activity.startPaymentRequest()
                } else {
                    if (!TextUtils.isEmpty(message)) activity.showToast(message)
                    result.confirm()
                }
            }
        }
        return true
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }
}
