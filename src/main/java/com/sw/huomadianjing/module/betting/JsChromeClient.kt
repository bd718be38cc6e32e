/*
 * Turns JavaScript alert() calls from the page into native actions on the owning WebPayFragment by
 * matching the message text: login, upgrade, user refresh, blacklist, cash payment or share panel.
 * Any other non-empty message becomes a toast. Page load progress is forwarded to the progress bar
 * of the fragment's web view. Confirm and prompt dialogs keep the default WebChromeClient
 * behavior.
 */
package com.sw.huomadianjing.module.betting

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
import com.sw.huomadianjing.module.wo.view.LoginView
import com.sw.huomadianjing.module.wo.view.ProgressWebView
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.User

class JsChromeClient(internal val owner: WebPayFragment) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // The fragment's view must still exist, because the !! throws once it has been destroyed.
        owner.view!!.findViewById<ProgressWebView>(R.id.basewebview).setProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        LogUtil.e("daqi-----" + message)
        // Both spellings of the login word lead to the login screen.
        if ("登陆" == message || "登录" ==message) {
            owner.toLogin()
        } else if ("升级" == message) {
            owner.showToast("请升级后再来参加活动")
            val uri = Uri.parse("https://download.example/labs/soft/app.apk")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            owner.startActivity(intent)
        } else if ("刷新用户" == message) {
            LoginPresenter(owner as LoginView, Integer.valueOf(PrefsUtils.getString("userId"))!!)
        } else if ("黑名单" == message) {
            // The stored user info is cleared before the user is sent to login.
            User.INSTANCE.clearUserInfo()
            owner.toLogin()
        } else if (message.contains("现金支付")) {
            // Expected format: 7 comma-separated fields
            val params = message.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Field 0 is never read. A wrong field count only dismisses the alert and does not
            // start a payment.
            if (params.size != 7) {
                result.confirm()
                return true
            }
            owner.productId = "打气赢顺豆"
            owner.userId = params[1]
            owner.signKey = params[2]
            owner.amount = params[3]
            owner.channel = params[4]
            owner.sourceType = params[5]
            // parseInt throws NumberFormatException if the seventh field is not an integer.
            owner.payMethod = Integer.parseInt(params[6])
            owner.successMessage = ""
            owner.failMessage = ""
            owner.failMessage = owner.successMessage
            // This call runs only after every payment field has been stored on the owner.
            owner.startPaymentRequest()
        } else if ("分享面板" == message) {
            owner.share()
        } else {
            if (!TextUtils.isEmpty(message)) {
                owner.showToast(message)
            }
        }
        // Confirming the result and returning true suppresses the native alert dialog.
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
