package com.sw.huomadianjing.module.competition.ui

import android.app.Activity
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sw.huomadianjing.module.competition.presenter.CompetitionRegisterPresenter
import com.sw.huomadianjing.utils.PrefsUtils

/**
 * The QQ login page goes on to its s_url (pvp.qq.com) once the user has logged in. The cookies
 * it then holds are the login: they are stored as "cookie", the match's records are refreshed
 * with them and the screen closes with RESULT_OK.
 */
internal class QQLoginWebViewClient(private val activity: QQLoginActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (!url.contains("pvp.qq.com")) {
            return
        }
        val cookie = CookieManager.getInstance().getCookie(url)
        if (TextUtils.isEmpty(cookie)) {
            return
        }
        activity.token = cookie
        PrefsUtils.putString("cookie", cookie)
        val userId = PrefsUtils.getString("userId")
        activity.presenter = CompetitionRegisterPresenter(activity, cookie, activity.intent.getIntExtra("matchId", 0),
                if (TextUtils.isEmpty(userId)) 0 else userId.toInt())
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
