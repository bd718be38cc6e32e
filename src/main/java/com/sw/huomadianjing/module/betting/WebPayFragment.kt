/*
 * Shows a page in a ProgressWebView and runs a payment flow around it. The URL comes from the
 * arguments set by newInstance, with userId, pageFlag and version appended when a pageFlag is
 * given. startPaymentRequest hands a recharge order to SWRechargeHelper. pollOrder builds a signed
 * OrderCreatePresenter and spins until showOrder stores an orderResult or its retries run out.
 * onApplyResult then reports success, or re-queries through retryQueryResult until retryCount
 * reaches 10 and then opens the result page. A login started by toLogin returns with request code
 * 70, and onActivityResult reloads the page with a signed query.
 */
package com.sw.huomadianjing.module.betting

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.ProgressBar

import com.facebook.stetho.common.LogUtil
import com.evredex.rechargesdk.entity.OrderResult
import com.evredex.rechargesdk.entity.RechargeData
import com.evredex.rechargesdk.interfaces.SWCallbackListener
import com.evredex.rechargesdk.utils.Md5Encrypt
import com.evredex.rechargesdk.utils.SWRechargeHelper
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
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
import com.sw.huomadianjing.module.wo.view.LoginView
import com.sw.huomadianjing.module.wo.view.ProgressWebView
import com.sw.huomadianjing.utils.DeviceUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UmengShareUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import rx.Observable

@ActivityFragmentInject(contentViewId = R.layout.fragment_webview)
class WebPayFragment : BaseFragment<PresenterLifecycle>(), ApplyResultView, OrderView
    , LoginView {
  // Methods marked @JavascriptInterface can be called by page script once an instance is added to
  // a WebView. showHtml shows the given text in a plain dialog.
  inner class AlertJsBridge {
    @JavascriptInterface
    fun showHtml(html: String) {
      AlertDialog.Builder(activity)
              .setMessage(html).create()
              .show()
    }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
  }

  // Does nothing until the web view exists and pageFlag is already above -1. It rebuilds the URL
  // from the arguments each time, so the query is added to the bare argument URL and never stacked
  // onto an earlier one. For example, url "a.html" with pageFlag 2 gives
  // "a.html?userId=…&pageFlag=2&version=…".
  fun loadPageUrl() {
    if (view?.findViewById<ProgressWebView>(R.id.basewebview) != null && pageFlag > -1) {
      pageUrl = arguments.getString("url")
      pageFlag = arguments.getInt("pageFlag")
      pageUrl = pageUrl + "?userId=" + PrefsUtils.getString("userId") + "&pageFlag=" + pageFlag + "&version=" + DeviceUtils.getAppVersionName()
      view.findViewById<ProgressWebView>(R.id.basewebview).loadUrl(pageUrl)
      if (view.findViewById<ProgressBar>(R.id.progressBar) != null && view.findViewById<ProgressBar>(R.id.progressBar).visibility == View.VISIBLE) {
        this.hideLoading()
      }
    }
  }

  override fun initViews(fragmentRootView: View) {
  }

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // arguments is null when the fragment was not made through newInstance, and then the web view
    // is never configured or loaded.
    if (arguments != null) {
      pageUrl = arguments.getString("url")
      pageFlag = arguments.getInt("pageFlag")
      initWebView()
    }
  }

  // Appended last to the text that pollOrder hashes into mSign.
  val wxAppId = "YOUR_WECHAT_APP_ID"
  val layoutType = 2
  var signKey: String? = null
  private val sdkVersion = "SWPaySDK/3.1.1"
  var userId: String? = null

  // Counts result re-queries in onApplyResult. Failure is reported when it reaches 10, and
  // startPaymentRequest resets it to 0.
  private var retryCount = 0
  var productId: String? = null
  var amount: String? = null
  var channel: String? = null
  var payMethod = 0
  // @Volatile makes a write by showOrder, from any thread, visible to the loop in pollOrder, which
  // rereads this field on every pass.
  @Volatile
  private var orderResult: OrderResult? = null
  var sourceType = "1"
  var successMessage = ""
  var failMessage = ""
  val maxRetry = 3

  var logTag = ""

  var pageUrl = "https://static.app.example/app/html/user_agreement.html"
  // -1 means no page flag: initWebView loads pageUrl without a query and loadPageUrl does nothing.
  private var pageFlag = -1

  private fun initWebView() {
    LogUtil.i("$logTag:$pageUrl")
    // Adds the same userId, pageFlag and version query that loadPageUrl builds.
    if (pageFlag != -1) {
      pageUrl = pageUrl + "?userId=" + PrefsUtils.getString("userId") + "&pageFlag=" + pageFlag + "&version=" + DeviceUtils.getAppVersionName()
    }
    val web = view.findViewById<ProgressWebView>(R.id.basewebview)
    web.loadUrl(pageUrl)
    web.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    web.settings.useWideViewPort = true
    web.settings.loadWithOverviewMode = true
    web.settings.javaScriptEnabled = true
    web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    // Page navigation and JavaScript dialogs are handed to PageWebViewClient and JsChromeClient,
    // and each of them is given this fragment.
    web.webViewClient = PageWebViewClient(this)
    web.webChromeClient = JsChromeClient(this)
  }

  fun startPaymentRequest() {
    MobclickAgent.onEvent(activity, "payment_panel")
    retryCount = 0
    val data: RechargeData = HuomaRechareData.Builder(productId!!, amount!!.toDouble()).build()
    SWRechargeHelper().pay(data, payHandler, 1, activity, payCallback)
  }

  // Returns the order stored by showOrder, or null if none arrives within about maxRetry × 3
  // seconds; for example, maxRetry 3 waits roughly 9 seconds. The loop spins on the calling thread
  // and blocks it for the whole wait.
  fun pollOrder(mRetCode: String, maxRetry: Int): OrderResult? {
    var result: OrderResult? = null
    StringBuilder()
    // Cleared first so that a result left over from an earlier order cannot end the wait at once.
    orderResult = null
    val s = StringBuilder()
    // The sign input is signKey, the return code, the stored userId and wxAppId joined in that
    // order. A null signKey is appended as the text "null".
    s.append(signKey).append(mRetCode).append(PrefsUtils.getString("userId")).append(wxAppId)
    val mSign = Md5Encrypt.encrypt(s.toString())
    // Integer.valueOf throws NumberFormatException if either user id is null or not numeric text.
    presenter = OrderCreatePresenter(this, Integer.valueOf(PrefsUtils.getString("userId"))!!,
            Integer.valueOf(userId)!!,
            mRetCode, sdkVersion,
            successMessage,
            signKey, channel, sourceType, mSign, payMethod)

    var lastSec = System.currentTimeMillis()
    var curretryCount = maxRetry
    // Busy-waits for the order callback; one retry is used up every three seconds
    while (true) {
      if (orderResult != null) {
        result = orderResult
        break
      }
      // Checked after the result test, so an order that arrives in the same pass as the last tick
      // is still returned.
      if (curretryCount <= 0) break
      var curSec = System.currentTimeMillis()
      if (System.currentTimeMillis() - lastSec > 3 * 1000) {
        lastSec = curSec
        curretryCount--
        LogUtil.e("3秒后。。。")
      }
    }
    return result
  }


  companion object {

    @JvmOverloads
    fun newInstance(url: String, reqCode: Int = -1): WebPayFragment {
      val fragment = WebPayFragment()
      val bundle = Bundle()
      bundle.putString("url", url)
      bundle.putInt("pageFlag", reqCode)
      fragment.arguments = bundle
      return fragment
    }
  }

  // On success, the converted order ends the wait in pollOrder. On failure, an OrderResult with an
  // empty body is stored so the wait still ends, and the server message is shown.
  override fun showOrder(data: OrderInfo) {
    if (data.success) {
      LogUtil.e("orignal body -- ：" + data.data.body)
      orderResult = data.OrderInfo2OrderResult()
      LogUtil.e("第三方：" + orderResult!!.body)
      successMessage = data.message
      failMessage = data.message
    } else {
      orderResult = OrderResult()
      orderResult!!.body = ""
      // doAsync followed by uiThread moves the dialog onto the main thread, whichever thread
      // delivered this callback.
      doAsync {
        uiThread { AlertDialog.Builder(activity).setMessage(data.message).create().show() }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 70 is the request code that toLogin uses.
    if (resultCode == Activity.RESULT_OK && requestCode == 70) {
      // Keeps only the text before the first '?', so repeated logins do not stack parameters;
      // "a.html?x=1" becomes "a.html". The sign is the MD5 of userId, version, "3" and the same
      // app id text as wxAppId, joined in that order.
      pageUrl = pageUrl.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
      pageUrl = pageUrl + "?userId=" + PrefsUtils.getString("userId") + "&version=" + DeviceUtils.getAppVersionName() + "&source=" + "3" + "&sign=" + Md5Encrypt.encrypt(PrefsUtils.getString("userId") + DeviceUtils.getAppVersionName() + "3" + "YOUR_WECHAT_APP_ID")
      view.findViewById<ProgressWebView>(R.id.basewebview).loadUrl(pageUrl)
      LogUtil.e("$logTag---$pageUrl")
    }
    // Forwarded for every result, not only code 70, so the share SDK can finish its own activity
    // round trips.
    UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)

  }

  override fun showLogin(data: LoginResult.data) {
  }

  // Created with this fragment when the fragment is built, and passed to SWRechargeHelper().pay in
  // startPaymentRequest.
  private val payHandler = PayResultHandler(this)

  // flag chooses the success or failure extras. Both set result_type to "encourage", and only the
  // failure branch hides the loader here.
  private fun showPayResultPage(flag: Boolean) {
    val in2ResultPage = Intent()
    in2ResultPage.setClass(activity, SubmitResultActivity::class.java)
    if (flag) {
      in2ResultPage.putExtra("result_mark", "result_success")
      in2ResultPage.putExtra("successTitle", "打气赢顺豆，支付成功！")
      in2ResultPage.putExtra("successInfo", " ")
      in2ResultPage.putExtra("result_type", "encourage")
    } else {
      in2ResultPage.putExtra("result_mark", "result_failure")
      in2ResultPage.putExtra("result_type", "encourage")
      in2ResultPage.putExtra("failInfo", "打气赢顺豆，支付出错了！")
      hideLoading()
    }
    startActivity(in2ResultPage)
  }

  // Codes 10003 and 10005 stop retrying by setting retryCount to 10, which reports failure below.
  // Code -1 counts one retry and starts another query round while the count stays under 10. For
  // example, on the tenth -1 the count reaches 10, no query starts, and failure is reported. Any
  // other code with retryCount below 10 falls through without a message.
  override fun onApplyResult(result: BaseResult) {
    if (result.success) {
      successMessage = ""
      failMessage = ""
      hideLoading()
      showToast("支付成功")
      view.findViewById<ProgressWebView>(R.id.basewebview).reload()
      showPayResultPage(result.success)
    } else {
      val code = result.code
      if (code == 10003 || code == 10005) {
        hideLoading()
        retryCount = 10
        successMessage = ""
        failMessage = ""
      } else if (code == -1 && retryCount < 10) {
        retryCount++
        if (retryCount < 10) retryQueryResult()
      } else if (code == -1) {
        return
      }
      if (retryCount == 10) {
        showToast("支付失败")
        showPayResultPage(result.success)
      }
    }
  }

  // Queries the payment result again on a one-second interval
  private fun retryQueryResult() {
    // Emits 0, 1 and 2 one second apart because of take(3), and the first comes immediately
    // because the initial delay is 0. Each value is mapped by CountdownMapper and handed to
    // OrderSubscriber.
    Observable.interval(0L, 1L, TimeUnit.SECONDS).doOnSubscribe(NoOpAction).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(CountdownMapper).take(3)
        .subscribe(OrderSubscriber(this))
  }

  override fun showLoading() {
    super.showLoading()
    // Needs the view to exist, because view is dereferenced directly.
    view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
  }

  override fun hideLoading() {
    super.hideLoading()
    view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
  }

  // Shares pageUrl with its query removed, so "p.html?userId=5" becomes "p.html". The image URL
  // comes from the host activity's miniPic extra and the description from its subTitle extra. An
  // empty miniPic gives an empty image URL, and an empty subTitle gives the fixed description.
  fun share() {
    val shareTitle = "示例App-" + logTag
    val imageUrl = if (TextUtils.isEmpty(activity.intent.getStringExtra("miniPic"))) {
      ""
    } else {
      "https://static.app.example/upload/ads/" + activity.intent.getStringExtra("miniPic")
    }
    val shareUrl = if (pageUrl.contains("?")) {
      pageUrl.substring(0, pageUrl.indexOf("?"))
    } else {
      pageUrl
    }
    val description: String = if (TextUtils.isEmpty(activity.intent.getStringExtra("subTitle"))) {
      "示例App 为千万电竞玩家开启造梦之路！超越平凡，成就梦想."
    } else {
      activity.intent.getStringExtra("subTitle")
    }
    // shareType is passed unchanged and stays -1 unless it is assigned from outside.
    UmengShareUtil.shareWeb(activity, shareTitle, imageUrl, shareUrl, description, null, shareType)
  }

  fun toLogin() {
    val intent = Intent()
    intent.setClass(activity, LoginActivity::class.java)
    // The result comes back through onActivityResult with request code 70.
    startActivityForResult(intent, 70)
  }

  var shareType = -1

  // Created with this fragment when the fragment is built, and handed to SWRechargeHelper().pay
  // together with payHandler.
  var payCallback: SWCallbackListener = PayModeCallback(this)

}
