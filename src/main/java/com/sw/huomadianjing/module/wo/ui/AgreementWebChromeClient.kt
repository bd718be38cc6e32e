/*
 * Connects the Agreement page's web content to the activity: load progress drives the
 * ProgressWebView's bar, and alert calls from the page act as commands. Exact alert texts trigger
 * login, a user refresh, a blacklist logout, an upgrade download or startPayment. Other texts are
 * parsed as comma-separated product data that fill the activity's payment fields before
 * setupWebView is called. Every alert is confirmed and reported as handled, while confirm and
 * prompt dialogs keep the default behavior.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.module.wo.presenter.LoginPresenter
import com.sw.huomadianjing.module.wo.view.ProgressWebView
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UmengShareUtil
import com.sw.huomadianjing.utils.User

class AgreementWebChromeClient(val activity: AgreementActivity) : WebChromeClient(){
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // The view is looked up by id on every progress update instead of being held.
        activity.findViewById<ProgressWebView>(R.id.webview).setProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    // The page reports its actions through alert messages; parameters come comma-separated
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        LogUtil.e("daqi-----" + message)
        when (message) {
            "登陆", "登录" -> {
                activity.navigateToLogin()
            }
            "刷新用户" -> {
                // The stored userId must parse as an integer, or valueOf throws; the presenter is
                // built and not kept.
                LoginPresenter(activity, Integer.valueOf(PrefsUtils.getString("userId"))!!)
            }
            "黑名单" -> {
                // User data is cleared before the login screen opens.
                User.INSTANCE.clearUserInfo()
                activity.navigateToLogin()
            }
            "升级" -> {
                activity.showToast("请升级后再来参加活动")
                val uri = Uri.parse("https://download.example/labs/soft/huomadianjing.apk")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            }
            "分享面板" -> activity.startPayment()
            else -> {
                if (message.contains("现金支付")) {
                    // Empty trailing fields are dropped before counting, so a message that ends in
                    // commas can miss both the 7 and 5 field cases.
                    val price = message.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Field 0 is the marker text and is skipped; with seven fields, such as
                    // marker,id,v,name,9.9,p1,3, bannerType becomes 3.
                    if (price.size == 7) {
                        activity.eventTitle = "打气赢顺豆"
                        activity.wxAppId = price[1]
                        activity.sdkVersion = price[2]
                        activity.productName = price[3]
                        activity.price = price[4]
                        activity.productId = price[5]
                        activity.bannerType = Integer.parseInt(price[6])
                        activity.sourceType = activity.getOrderType()
                        activity.setupWebView()
                    } else if (price.size == 5) {
                        activity.eventTitle = "打气赢顺豆"
                        activity.wxAppId = price[1]
                        activity.sdkVersion = price[2]
                        activity.productName = price[3]
                        activity.price = price[4]
                        activity.productId = ""
                        activity.bannerType = 0
                        activity.sourceType = activity.getOrderType()
                        activity.setupWebView()
                    } else {
                        // Any other field count changes nothing and ends the alert here.
                        result.confirm()
                        return true
                    }
                } else if (message.contains(activity.price.toString())) {
                    val price = message.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    activity.eventTitle = price[0]
                    activity.productName = price[1]
                    activity.vipPrize = UmengShareUtil.VipSpokerPrize.EIGHT_THOUSAND
                    activity.setupWebView()
                } else if (message.contains(activity.productId.toString())) {
                    val price = message.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    activity.eventTitle = price[0]
                    activity.productName = price[1]
                    activity.vipPrize = UmengShareUtil.VipSpokerPrize.TWO_THOUSAND
                    activity.setupWebView()
                } else {
                    // Any other non-empty text is shown as a toast.
                    if (!TextUtils.isEmpty(message)) {
                        activity.showToast(message)
                    }
                }
            }
        }
        // Confirming closes the page's alert call, and returning true keeps WebView from drawing
        // its own dialog.
        result.confirm()
        return true
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }
}
