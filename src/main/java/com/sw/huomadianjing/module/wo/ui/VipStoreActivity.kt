/*
 * Shows the VIP store page in a ProgressWebView at a signed URL and runs the purchase flow around
 * it. startPaymentRequest builds the recharge data and hands it to SWRechargeHelper. requestOrder
 * creates an order through OrderCreatePresenter and waits until showOrder fills the shared
 * orderResult. onApplyResult handles each payment status, either polling again through
 * pollOrderStatus or finishing. retryCount counts those polls, and a value of 10 marks the flow as
 * ended. On success the page reloads and ResultPresenter is created; onResult then saves the VIP
 * end date and opens the success screen.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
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
import com.sw.huomadianjing.bean.OrderInfo
import com.sw.huomadianjing.module.competition.presenter.OrderCreatePresenter
import com.sw.huomadianjing.module.competition.view.ApplyResultView
import com.sw.huomadianjing.module.competition.view.OrderView
import com.sw.huomadianjing.module.login.ui.LoginActivity
import com.sw.huomadianjing.module.prize.ui.SubmitResultActivity
import com.sw.huomadianjing.module.wo.presenter.ResultPresenter
import com.sw.huomadianjing.module.wo.view.GenericResultView
import com.sw.huomadianjing.module.wo.view.ProgressWebView
import com.sw.huomadianjing.utils.DateUtils
import com.sw.huomadianjing.utils.DeviceUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@ActivityFragmentInject(
        contentViewId = R.layout.activity_agreement,
        toolbarTitle = R.id.title,
        enableSlidr = true)
class VipStoreActivity : BaseActivity<PresenterLifecycle>(), ApplyResultView, OrderView, GenericResultView<BaseResult> {
    /**
     * The field is volatile so that the waiting loop in requestOrder sees the value written by
     * showOrder instead of a cached one.
     */
    @Volatile
    private var orderResult: OrderResult? = null
    var webView: ProgressWebView? = null
    var shareImage: ImageView? = null
    private var requestParams: String? = null
    /**
     * It is reset to 0 for each payment, grows by one for each pending (-1) status, and is forced
     * to 10 once the outcome is known.
     */
    private var retryCount: Int = 0
    var productName: String? = null
    var price: String? = null
    var resultMessage: String? = null
    var loadContainer: RelativeLayout? = null
    private var progressBar: ProgressBar? = null


    /**
     * This starts as the bare page address; initViews replaces it with the full signed request.
     */
    var url = "https://mobile.app.example/vip/sendVipPage"
    val retryLimit = 3

    override fun initViews() {

        webView = findViewById<View>(R.id.webview) as ProgressWebView?
        progressBar = findViewById<View>(R.id.progressBar) as ProgressBar?
        progressBar!!.visibility = View.GONE
        shareImage = findViewById<View>(R.id.iv_share) as ImageView?
        loadContainer = findViewById<View>(R.id.rl_load_container) as RelativeLayout?
        titleView.text = vipTitle

        // The sign is the MD5 of the same userId, version and source 3, joined in that order,
        // followed by wxAppId, which is not sent in the query.
        requestParams = url + "?userId=" + PrefsUtils.getString("userId") + "&version=" + DeviceUtils.getAppVersionName() + "&source=" + 3 + "&sign=" + Md5Encrypt.encrypt(PrefsUtils.getString("userId") + DeviceUtils.getAppVersionName() + 3 + wxAppId)
        url = requestParams as String

        loadWebPage()
    }

    private fun loadWebPage() {
        LogUtil.i(vipTitle + "-url:" + url)
        LogUtil.i(vipTitle + "-params:" + requestParams)
        webView!!.loadUrl(url)
        webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.settings.javaScriptEnabled = true
        webView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView!!.webViewClient = VipStoreWebViewClient(this)
        webView!!.webChromeClient = VipStoreWebChromeClient(this)
    }

    override fun showLoading() {
        super.showLoading()
        progressBar!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        progressBar!!.visibility = View.GONE
    }

    fun startLoginActivity() {
        val intent = Intent()
        intent.setClass(this, LoginActivity::class.java)
        startActivityForResult(intent, 70)
    }

    /**
     * The recharge helper gets this in startPaymentRequest.
     */
    var payCallback: SWCallbackListener = VipStorePayCallback(this)

    private val payHandler = VipStoreHandler(this)

    fun startPaymentRequest() {
        MobclickAgent.onEvent(this, "payment_panel")
        // The reset gives each new payment the full set of status polls.
        retryCount = 0
        // productName and price must be set first. A price string such as "30.00" becomes 30.0,
        // and the name gets the "VIP-" prefix.
        val rechareData = HuomaRechareData.Builder("VIP-" + productName!!, price.toString().toDouble()).build()
        SWRechargeHelper().pay(rechareData, payHandler, 1, this, payCallback)
    }

    /**
     * s is passed to the order and mixed into its sign; i is how many 3-second waits are allowed.
     * With i = 3 and no answer, it returns null after about 9 seconds.
     */
    fun requestOrder(s: String, i: Int): OrderResult? {
        var limit = i
        val sign = Md5Encrypt.encrypt(productName.toString() + s + PrefsUtils.getString("userId").toString() + wxAppId)
        // Clearing the field first stops an order left from an earlier call from being returned.
        orderResult = null
        presenter = OrderCreatePresenter(this, PrefsUtils.getString("userId").toInt(), productName, s, paySdkVersion, "", sign)
        LogUtil.e("sign--" + sign)
        // Wait for showOrder to deliver the order; each 3 seconds without one uses up one of the i tries
        var before = System.currentTimeMillis()
        var after: Long? = null
        // The loop spins without sleeping. It ends as soon as orderResult is non-null or limit
        // reaches 0.
        while (true) {
            if (orderResult == null && limit > 0) {
                after = System.currentTimeMillis()
                // The window restarts from the earlier reading, so each elapsed 3 seconds costs
                // one try.
                if (System.currentTimeMillis() - before > 3000) {
                    --limit
                    LogUtil.e("3秒后。。。")
                    before = after
                }
            } else {
                break
            }
        }
        return orderResult
    }

    /**
     * A failed response leaves orderResult null, so requestOrder keeps waiting until its tries run
     * out.
     */
    override fun showOrder(data: OrderInfo) {
        if (data.success) {
            LogUtil.e("orignal body -- ：" + data.data.body)
            orderResult = data.OrderInfo2OrderResult()
            LogUtil.e("第三方：" + orderResult!!.body)
            LogUtil.e("第三方：" + orderResult!!.disburseNo)
            resultMessage = data.message
        } else {
            orderResult = OrderResult()
            orderResult!!.body = ""
            orderResult = null
        }
    }

    override fun onApplyResult(result: BaseResult) {
        val intent = Intent()
        intent.setClass(this, SubmitResultActivity::class.java)
        if (result.success) {
            hideLoading()
            webView!!.reload()
            showToast("支付成功")
            // Setting 10 ends polling, and this branch skips the failure screen below.
            retryCount = 10
            ResultPresenter(this, PrefsUtils.getString("userId").toInt())
        } else {
            // These two codes end the flow at once as a failure.
            if (result.code == 10003 || result.code == 10005) {
                hideLoading()
                retryCount = 10
            } else if (result.code == -1 && retryCount < 10) {
                ++retryCount
                if (retryCount < 10) pollOrderStatus()
            } else if (result.code == -1) {
                // Once the count is 10, any later pending status is ignored.
                return
            }
            if (retryCount == 10) {
                showToast("支付失败")
                intent.putExtra("result_mark", "result_failure")
                intent.putExtra("result_type", "VIP")
                intent.putExtra("failInfo", productName!! + "购买出错了~")
                hideLoading()
                startActivity(intent)
            }
        }
    }

    private fun pollOrderStatus() {
        // The interval fires at once and then every second; take(3) limits it to three ticks, all
        // on the main thread, passed through CountdownMapper2 to VipStoreSubscriber.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).doOnSubscribe(NoOpAction).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).map(CountdownMapper2).take(3).subscribe(VipStoreSubscriber(this))
    }

    public override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("VipStoreActivity")
        MobclickAgent.onResume(this)          //统计时长
    }

    public override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("VipStoreActivity")
        MobclickAgent.onPause(this)
    }

    override fun onResult(result: BaseResult?) {
        // The end date computed locally from the product name is used only when no result arrives.
        var end = DateUtils.getCardExpireDate(productName)
        if (result != null) {
            end = result.data
        }
        val intent = Intent(this, SubmitResultActivity::class.java)
        intent.putExtra("result_mark", "result_success")
        intent.putExtra("successTitle", productName!! + "购买成功，立即生效")
        // A name containing "周卡", such as weekCardName, gives 7 days; any other gives 30.
        intent.putExtra("successInfo", "有效期" + (if (productName!!.contains("周卡")) "7" else "30") + "天，截止" + end)
        intent.putExtra("result_type", "VIP")
        startActivity(intent)
        resultMessage = ""
        // The end date and the VIP flag are saved to preferences after the success screen opens.
        PrefsUtils.putString("vipEndTime", end)
        PrefsUtils.putInt("vip", 1)
    }

    companion object {
        val defaultType = 2
        val vipTitle = "VIP会员专享"
        val monthCardName = "大神月卡"
        val weekCardName = "畅玩周卡"
        /**
         * This value ends both the page sign and the order sign.
         */
        val wxAppId = "YOUR_WECHAT_APP_ID"
        private val paySdkVersion = "SWPaySDK/3.1.1"
    }
}
