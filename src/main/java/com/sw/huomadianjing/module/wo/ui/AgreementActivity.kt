/*
 * Shows a web page in a WebView, taking its url and title from intent extras or the defaults, and
 * also runs a payment flow around that page. startPayment hands recharge data to SWRechargeHelper
 * together with payHandler and payCallback. requestOrder creates an order through
 * OrderCreatePresenter and waits until showOrder fills the shared orderResult. onApplyResult then
 * handles payment confirmation, using retryCount to limit retries. Sharing and login are chosen by
 * the "type" extra, and a login that returns with request code 70 rebuilds the url with a signed
 * query.
 */
package com.sw.huomadianjing.module.wo.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.facebook.stetho.common.LogUtil
import com.evredex.rechargesdk.entity.OrderResult
import com.evredex.rechargesdk.interfaces.SWCallbackListener
import com.evredex.rechargesdk.utils.Md5Encrypt
import com.evredex.rechargesdk.utils.SWRechargeHelper
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.bean.HuomaRechareData
import com.sw.huomadianjing.bean.LoginResult
import com.sw.huomadianjing.bean.OrderInfo
import com.sw.huomadianjing.module.competition.presenter.OrderCreatePresenter
import com.sw.huomadianjing.module.competition.view.ApplyResultView
import com.sw.huomadianjing.module.competition.view.OrderView
import com.sw.huomadianjing.module.login.ui.LoginActivity
import com.sw.huomadianjing.module.prize.ui.SubmitResultActivity
import com.sw.huomadianjing.module.wo.presenter.ResultPresenter
import com.sw.huomadianjing.module.wo.view.GenericResultView
import com.sw.huomadianjing.module.wo.view.LoginView
import com.sw.huomadianjing.utils.DeviceUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UmengShareUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_agreement.*
import org.jetbrains.anko.doAsync
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * 我的协议
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_agreement,
        toolbarTitle = R.id.title,
        enableSlidr = true
)

/**
 * Implements several view callbacks so that the presenters created here report back to this same
 * instance.
 */
class AgreementActivity : BaseActivity<PresenterLifecycle>(), ApplyResultView, OrderView,
    GenericResultView<BaseResult>, LoginView {

    /**
     * Left empty, so a login result delivered through LoginView changes nothing on this screen.
     */
    override fun showLogin(loginInfo: LoginResult.data) {
    }


    var vipPrize: UmengShareUtil.VipSpokerPrize? = null
    var wxAppId = "YOUR_WECHAT_APP_ID"
    var sdkVersion = "SWPaySDK/3.1.1"
    val layoutType: Int = 2

    var pageTitle: String = "用户协议"
    var url: String = "https://static.game-portal.example/app/html/user_agreement.html"

    var sourceType = 3
    var productName: String? = null
    var price: String? = null
    var productId: String? = null

    var payType: String = "1"
    private var payChannel: Int = 0

    @Volatile private var orderResult: OrderResult? = null

    var payMessage: String = ""
    private var userLevel: String? = null
    var payInfo: String = ""
    private var signPrefix: String? = null

    var payCallback: SWCallbackListener = PayModeCallback(this)
    /**
     * 支付结果查询的重试计数
     */
    private var retryCount = 0

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        progressBar.visibility = View.GONE

        // Defaults of -1 and true match the field initializers when the extras are absent.
        bannerType = intent.getIntExtra("bannerType", -1)
        shareEnabled = intent.getBooleanExtra("isShare", true)

        // TextUtils.isEmpty is true for both null and "", so a missing or empty "url" or "name"
        // extra keeps the default value.
        url = if (TextUtils.isEmpty(intent.getStringExtra("url")))
            url else intent.getStringExtra("url")
        pageTitle = if (TextUtils.isEmpty(intent.getStringExtra("name")))
            pageTitle else intent.getStringExtra("name")
        titleView.text = pageTitle
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        LogUtil.i("$pageTitle:$url")
        webview.loadUrl(url)
        // LOAD_NO_CACHE makes every load, including the reload in onApplyResult, fetch from the
        // network.
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.settings.useWideViewPort = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.javaScriptEnabled = true
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webview.webViewClient = AgreementWebViewClient(this)
        webview.webChromeClient = AgreementWebChromeClient(this)
    }


    /**
     * 调用支付
     */
    fun startPayment() {
        // Resets the retry budget that onApplyResult counts toward 10 before each new payment.
        MobclickAgent.onEvent(this@AgreementActivity, "payment_panel")
        retryCount = 0
        val data = HuomaRechareData.Builder(productName!!, price.toString().toDouble()).build()
        SWRechargeHelper().pay(data, payHandler, 1, this@AgreementActivity, payCallback)
    }

    /**
     * 创建订单，并等待订单结果返回（每3秒消耗一次重试次数）
     */
    fun requestOrder(orderId: String, timeOut: Int): OrderResult? {
        // Cleared first so the loop below waits for this order's response and not a previous one.
        orderResult = null
        // Month and week cards are matched by substring. Their signature is MD5 over productName +
        // orderId + userId + wxAppId, and they use the shorter presenter constructor.
        if (productName!!.contains(monthCardName) || productName!!.contains(weekCardName)) {
            val sign = Md5Encrypt.encrypt("$productName$orderId${PrefsUtils.getString("userId")}$wxAppId")
            presenter = OrderCreatePresenter(
                this@AgreementActivity, PrefsUtils.getString("userId").toInt(), productName, orderId, sdkVersion, payMessage, sign, true
            )
        } else {
            // Other products sign with signPrefix in place of productName.
            // Integer.valueOf(userLevel) throws if userLevel is null or not numeric.
            val sign = Md5Encrypt.encrypt("$signPrefix$orderId${PrefsUtils.getString("userId")}$wxAppId")
            presenter = OrderCreatePresenter(
                this@AgreementActivity, PrefsUtils.getString("userId").toInt(), Integer.valueOf(userLevel),
                orderId, sdkVersion, payMessage, signPrefix, productId,
                payType, sign, payChannel
            )
        }

        // The loop does not sleep. Each time more than 3000 ms have passed, count drops by one.
        // With timeOut 3, count reaches 0 after roughly 9 s and the method returns null, unless
        // showOrder set orderResult first.
        var before = System.currentTimeMillis()
        var count = timeOut
        while (orderResult == null) {
            if (count <= 0) return null
            val after = System.currentTimeMillis()
            if (System.currentTimeMillis() - before > 3000) {
                count--
                before = after
                LogUtil.e("3秒后。。。")
            }
        }
        return orderResult
    }


    /**
     * On success the server message goes into both payMessage and payInfo. On failure a non-null
     * OrderResult with an empty body ends requestOrder's wait, so callers can tell a failed order
     * (empty body) from a timeout (null).
     */
    override fun showOrder(orderInfo: OrderInfo) {
        if (orderInfo.success) {
            LogUtil.e("orignal body -- ：${orderInfo.data.body}")
            orderResult = orderInfo.OrderInfo2OrderResult()
            LogUtil.e("第三方：" + orderResult!!.body)
            payMessage = orderInfo.message
            payInfo = orderInfo.message
        } else {
            orderResult = OrderResult()
            orderResult!!.body = ""
            // The failure message is shown through DelayedShowMessage, run with anko's doAsync.
            doAsync(null, DelayedShowMessage(this@AgreementActivity, orderInfo))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 70 is the one navigateToLogin uses, so this branch runs only after a
        // successful login.
        if (Activity.RESULT_OK == resultCode && requestCode == 70) {
            // The "?" is escaped because split takes a regex. Keeping res[0] drops any old query,
            // so "a.html?x=1" becomes "a.html".
            val res = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val urlStr = res[0]
            // Appends userId, app version, source (sourceType, 3) and a sign, which is MD5 of
            // userId + version + source + wxAppId concatenated in that order.
            url = "$urlStr?userId=" + PrefsUtils.getString("userId") + "&version=" + DeviceUtils.getAppVersionName() + "&source=" + sourceType + "&sign=" + Md5Encrypt.encrypt(
                    PrefsUtils.getString("userId") + DeviceUtils.getAppVersionName() + sourceType.toString() + wxAppId

            )
            webview.loadUrl(url)
            LogUtil.e("$pageTitle---$url")
            val newIntent = Intent()
            newIntent.setClass(this, AgreementActivity::class.java)
            newIntent.putExtra("url", url)
            newIntent.putExtra("name", pageTitle)
            newIntent.putExtra("type", "ad")
        }
        // Every activity result is forwarded to UMShareAPI, whatever its request code, so share
        // callbacks still arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * retryCount 10 marks a final outcome. Example: retryCount is 9 and code -1 arrives, so it
     * becomes 10 and no retry is scheduled. The check below then shows the failure toast and, when
     * vipPrize is null, opens SubmitResultActivity.
     */
    override fun onApplyResult(res: BaseResult) {
        val intent = Intent()
        intent.setClass(this, SubmitResultActivity::class.java)
        if (res.success){
            hideLoading()
            showToast("支付成功")
            webview.reload()
            if (vipPrize == null) {
                retryCount = 10
                ResultPresenter(this@AgreementActivity, PrefsUtils.getString("userId").toInt())
            }
        } else {
            when (res.code) {
                // These codes count as final failures and jump straight to the failure handling
                // below.
                10003, 10005 -> {
                    hideLoading()
                    retryCount = 10
                }
                -1 -> if (retryCount < 10) { // 循环尝试
                    retryCount++
                    if (retryCount < 10) scheduleRetry()
                } else return
            }
            if (retryCount == 10) {
                showToast("支付失败")
                if (vipPrize == null) {
                    intent.putExtra("result_mark", "result_failure")
                    intent.putExtra("result_type", "encourage")
                    intent.putExtra("failInfo", "打气赢顺豆，支付出错了！")
                    hideLoading()
                    startActivity(intent)
                }
            }
        }
    }


    /**
     * interval(0, 1 s) with take(3) emits three ticks, at 0, 1 and 2 s. Each is mapped by
     * CountdownMapper3 on the main thread and passed to OrderStateSubscriber.
     */
    private fun scheduleRetry() {
        Observable.interval(0, 1, TimeUnit.SECONDS).doOnSubscribe(EmptyAction)

                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .map(CountdownMapper3)
                .take(3)
                .subscribe(
                        OrderStateSubscriber(this)
                )
    }

    /**
     * Opens the success screen, then clears both messages so getOrderState returns "" afterwards.
     */
    override fun onResult(res: BaseResult?) {
            startActivity(Intent(this, SubmitResultActivity::class.java).apply {
                putExtra("result_mark", "result_success")
                putExtra("successTitle", "打气赢顺豆，支付成功！")
                putExtra("successInfo", " ")
                putExtra("result_type", "encourage")
            })
        payMessage = ""
        payInfo = ""
    }

    override fun showLoading() {
        super.showLoading()
        // Keeps the page's own progressBar in step with the base class's loading state.
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        progressBar.visibility = View.GONE
    }

    var bannerType: Int = -1
    var shareEnabled = true
    var eventTitle: String? = null

    /** Tries of 3 s each that requestOrder waits for the order, as VipStoreActivity.retryLimit. */
    fun getOrderType() = 3

    /**
     * Returns the message stored by the last successful showOrder, or "" after onResult.
     */
    fun getOrderState(): String? = payInfo
    fun getProcessingState() = getString(R.string.sw_result_pay_processing)
    fun getSuccessState() = getString(R.string.sw_result_pay_success)

    /**
     * The icon becomes visible only when shareEnabled is true. Its click action depends on the
     * "type" extra: "promotions" or "third" leads to login, "ad" shares, and "news" shares only
     * when vipPrize is set. Any other type sets no click listener.
     */
    fun setupShare() {
        if (shareEnabled) {
            iv_share.visibility = View.VISIBLE
        }

        if ("promotions" == intent.getStringExtra("type") ||
                "third" == intent.getStringExtra("type")) {
            UmengShareUtil.setPrize(vipPrize)
            UmengShareUtil.setAppContext(this)
            iv_share.setOnClickListener {
                navigateToLogin()
            }
        }

        // 友盟分享
        if ("ad" == intent.getStringExtra("type")) {
            iv_share.setOnClickListener {
                showShareDialog()
            }
        }

        if ("news" == intent.getStringExtra("type")) {
            iv_share.setOnClickListener {
                if (vipPrize != null)
                    showShareDialog()
            }
        }
    }


    /**
     * Matched with contains in requestOrder to pick the card order path.
     */
    private val monthCardName = "大神月卡"
    private val weekCardName = "畅玩周卡"
    /**
     * Built during construction with this activity and passed to SWRechargeHelper.pay in
     * startPayment.
     */
    private val payHandler = AgreementHandler(this)

    /**
     * The shared link is url without its query, so the signed userId query from onActivityResult
     * is never shared. For example "a.html?userId=5&sign=x" shares "a.html". The image is the
     * "miniPic" extra under the upload path, or "" when that extra is empty.
     */
    private fun showShareDialog() {
        UmengShareUtil.shareWeb(
                this,
                "游戏乐园-" + pageTitle,
                if (TextUtils.isEmpty(intent.getStringExtra("miniPic")))
                    "" else "https://static.game-portal.example/upload/ads/" + intent.getStringExtra("miniPic"),
                if (url.contains("?")) {
                    url.substring(0, url.indexOf("?"))
                } else url,
                if (TextUtils.isEmpty(intent.getStringExtra("subTitle")))
                    "游戏乐园 为千万电竞玩家开启造梦之路！超越平凡，成就梦想." else intent.getStringExtra("subTitle"),
                null,
                bannerType
        )
    }

    fun navigateToLogin() {
        val intent = Intent()
        intent.setClass(this, LoginActivity::class.java)
        // Request code 70 routes the login result to the url rebuild in onActivityResult.
        startActivityForResult(intent, 70)
    }

    override fun onResume() {
        super.onResume()
        // onPageStart and onPageEnd use the same page name, so analytics can pair them.
        MobclickAgent.onPageStart("AgreementActivity")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("AgreementActivity")
        MobclickAgent.onPause(this)
    }

    inner class HtmlBridge {
        @JavascriptInterface
        fun showHtml(html: String) {
            AlertDialog.Builder(this@AgreementActivity).setMessage(html).create().show()
        }
    }
}
