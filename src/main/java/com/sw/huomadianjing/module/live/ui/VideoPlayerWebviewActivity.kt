/*
 * Shows a live room's page inside an embedded video web view, with a follow button whose icon
 * tracks whether the room is followed. initViews reads the intent extras and closes with a toast
 * when the page URL is empty. Otherwise it checks the saved follow state, shows the follow button
 * and builds the web view. The favorite-check, follow and unfollow callbacks share the focused
 * flag and the focus icon. For some URLs a timer reloads the page with a changing fragment, and
 * onDestroy stops that timer before destroying the web view.
 */
package com.sw.huomadianjing.module.live.ui

import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.LogUtils
import com.sw.huomadianjing.utils.web.VideoWebView
import com.tencent.smtt.sdk.ValueCallback
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@ActivityFragmentInject(contentViewId = R.layout.activity_video_webview, enableSlidr = true, toolbarTitle = R.string.video_player)
class VideoPlayerWebviewActivity : VideoPlayerActivity() {

    private var title = ""
    private var videoImgUrl = ""
    private var anchorDescribe = ""
    private var appDetailUrl = ""
    private var videoWebView: VideoWebView? = null
    /**
     * Holds the reload timer so onDestroy can stop it. It stays null when no timer was started.
     */
    private var refreshSubscription: Subscription? = null

    override fun initViews() {
        title = intent.getStringExtra("title") ?: ""
        videoImgUrl = intent.getStringExtra("videoImgUrl") ?: ""
        anchorDescribe = intent.getStringExtra("anchorDescribe") ?: ""
        appDetailUrl = intent.getStringExtra("appDetailUrl") ?: ""
        // Unlike the other extras, roomId has no empty default, so it must be present and numeric
        // here.
        roomId = intent.getStringExtra("roomId").toInt()

        window.setFormat(PixelFormat.TRANSLUCENT)
        // Any exception while setting the hardware acceleration flag is caught and ignored, so the
        // screen still opens without it.
        try {
            if (Build.VERSION.SDK.toInt() >= 11) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            }
        } catch (e: Exception) {
        }

        // Without a page URL there is nothing to show, so the activity closes before any follow
        // check or web view is set up.
        if (appDetailUrl.isEmpty()) {
            showToast("房间信息为空")
            finish()
        } else {

            loadFavoriteState()

            showFocusButton()

            setupWebView()

        }
    }

    /**
     * Starts false and becomes true when the favorite check or a follow succeeds. A successful
     * unfollow resets it.
     */
    var focused = false

    /**
     * 查看
     */
    private fun loadFavoriteState() {
        val userId = PrefsUtils.getString("userId")
        // The follow state is checked only when a userId is stored. The stored string becomes the
        // inherited userId before judgeFavorite runs.
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId.toInt()
            judgeFavorite()
        }
    }

    override fun onFavoriteJudged(data: BaseResult?) {
        // A missing response shows the not-followed icon but leaves focused as it was.
        if (data == null) {
            findViewById<ImageView>(R.id.focus).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video_focus_selector))
        } else {
            if (data.success) {
                // The data string is compared case-insensitively, so "TRUE" also counts as
                // followed. Any other value leaves both the icon and focused unchanged.
                if (data.data.lowercase() == "false") {
                    findViewById<ImageView>(R.id.focus).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video_focus_selector))
                } else if (data.data.lowercase() == "true") {
                    focused = true
                    findViewById<ImageView>(R.id.focus).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_video_focus_has))
                }
            } else {
                findViewById<ImageView>(R.id.focus).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video_focus_selector))
            }
        }
    }

    /**
     * 关注
     */
    private fun showFocusButton() {
        // The click listener is given this activity, which holds the focused flag.
        findViewById<ImageView>(R.id.focus)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.focus)!!.setOnClickListener(FocusClickListener(this))
    }

    override fun onUnfollowResult(result: BaseResult?) {
        if (result == null) {
            showToast("取消关注失败！")
        } else {
            if (!result.success) {
                showToast(result.message)
            } else {
                // The flag is cleared only on success, so a failed unfollow keeps the followed
                // icon.
                focused = false
                showToast(result.message)
                findViewById<ImageView>(R.id.focus)!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video_focus_selector))
            }
        }
    }

    override fun onFollowResult(result: BaseResult?) {
        if (result == null) {
            showToast("关注失败！")
        } else {
            if (!result.success) {
                showToast(result.message)
            } else {
                showToast(result.message)
                // Set only on success, matching the icon switched on the next line.
                focused = true
                findViewById<ImageView>(R.id.focus)!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_video_focus_has))
            }
        }
    }

    /**
     * 视频播放
     */
    private fun setupWebView() {

        val webView = VideoWebView(this)
        // Kept in a field so onDestroy can destroy it.
        videoWebView = webView

        // The periodic reload is started only for URLs containing this substring. Other pages are
        // loaded once.
        if (appDetailUrl.contains("douyu"))
            startRefreshTimer(webView)

        webView.setup()
        findViewById<FrameLayout>(R.id.webviewContainer).addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        LogUtils.e("current-init:" + appDetailUrl)
        webView.loadUrl(appDetailUrl)

        //loadingProgress
        val loadingProgress = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        // Makes a 10-pixel bar across the full width. It is added after the web view, so it is
        // drawn on top. ProgressChromeClient receives it to show load progress.
        loadingProgress.setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 10))
        loadingProgress.progressDrawable = ContextCompat.getDrawable(this, R.drawable.progress_bar_states)
        findViewById<FrameLayout>(R.id.webviewContainer).addView(loadingProgress)
        webView.setWebViewClient(VideoWebClient(this, webView))
        webView.setWebChromeClient(ProgressChromeClient(this, loadingProgress))

        // The video parameters are sent only when the extension object exists. Without it,
        // invokeMiscMethod would have no target.
        if (webView.getX5WebViewExtension() != null) {
            val data = Bundle()

            data.putBoolean("standardFullScreen", false)
            data.putBoolean("supportLiteWnd", false)
            data.putInt("DefaultVideoScreen", 2)

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data)
        }
    }

    private fun runInjectedScript(webView: VideoWebView) {
        webView.evaluateJavascript("javascript:var control = document.getElementsByClassName('btn-play'); control[0].click(); document.querySelector('.l-banner').remove(); var addStyle=document.createElement('style'); addStyle.type='text/css'; addStyle.innerText='#js-barrage-content,.c-anchor,.c-depend{padding-bottom:0 !important;}'; document.querySelector('head').appendChild(addStyle);",
                ValueCallback<String> {
                })
    }

    private fun startRefreshTimer(webView: VideoWebView) {
        // Emits ticks 0 to 4, one per minute, with the first immediately. Each tick becomes a
        // fragment, so a URL "page" is loaded as page#0 through page#4, and then the stream
        // completes. observeOn delivers each load on the main thread, where web view calls must
        // run.
        refreshSubscription = Observable.interval(0, 1, TimeUnit.MINUTES)
                .doOnNext { }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { tick -> tick.toString() }
                .take(5)
                .subscribe(object : Subscriber<String?>() {
                    override fun onNext(t: String?) {
                        LogUtils.e("current-html:" + t)
                        if (t.isNullOrEmpty())
                            return
                        val url = appDetailUrl + "#" + t
                        LogUtils.e("current-toload:" + url)
                        webView.loadUrl(url)
                    }

                    override fun onCompleted() {
                        LogUtils.e("current-onCompleted")
                    }

                    override fun onError(e: Throwable?) {
                        LogUtils.e("current-onError:" + e!!.message)
                    }

                })
    }

    override fun onDestroy() {
        // The timer is stopped first so that no later tick calls loadUrl on a destroyed web view.
        refreshSubscription?.unsubscribe()
        videoWebView?.destroy()
        super.onDestroy()
    }
}
