/*
 * Plays a room's video stream and shows its anchor, recommended videos and follow state, starting
 * from a room id passed as a string Intent extra. initViews reads that id and creates
 * VideoDetailPresenter. The detail arrives in onVideoDetailLoaded, which records the room in the
 * local watch history and then either hands off to VideoPlayerWebviewActivity or plays appVideoUrl
 * and binds the anchor views. Follow, unfollow, follow-check and report requests all pass through
 * requestFocusAction, and their outcomes arrive in the matching result callbacks that restyle the
 * isFavorite button. The lifecycle and key overrides forward pause, resume, destroy and
 * full-screen Back to live_video_view.
 */
package com.sw.huomadianjing.module.live.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.bean.jtv.VideoDetailBean
import com.sw.huomadianjing.greendao.VideoHistoryDao
import com.sw.huomadianjing.module.live.contract.FavoriteView
import com.sw.huomadianjing.module.live.contract.VideoDetailView
import com.sw.huomadianjing.module.live.presenter.IHandleFocusPresenterImpl
import com.sw.huomadianjing.module.live.presenter.VideoDetailPresenter
import com.sw.huomadianjing.module.login.ui.LoginActivity
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UiUtils
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader
import com.sw.huomadianjing.utils.UmengShareUtil
import kotlinx.android.synthetic.main.activity_video_player.*

@ActivityFragmentInject(contentViewId = R.layout.activity_video_player, enableSlidr = true, toolbarTitle = 2131624125)
open class VideoPlayerActivity : BaseActivity<BasePresenter<*, *>>(), VideoDetailView, FavoriteView {
    private var isLoading: Boolean = false
    private var wasPaused: Boolean = false
    // Stays true until the first playVideo call with isPlay set, so that call takes the init path
    // and every later one switches the path on the same view.
    private var isFirstPlay: Boolean = true
    // Holds 0 until initViews parses the extra; both presenters receive this value.
    var roomId: Int = 0
    // Renamed on the JVM: Context already has a getUserId()I.
    @get:JvmName("getPlayerUserId") @set:JvmName("setPlayerUserId")
    protected var userId = 0
    // Only used until a detail arrives; onVideoDetailLoaded overwrites it with appVideoUrl before
    // playing.
    private var videoUrl = "http://dlhls.cdn.zhanqi.tv/zqlive/46807_bEiIQ.m3u8"
    private var recommendAdapter: VideoResultAdapter? = null
    // Null until the first non-null detail arrives, and shareVideo does nothing while it is null.
    private var currentDetail: VideoDetailBean? = null


    override fun initViews() {
        // A translucent window format plus keep-screen-on keeps the display awake for as long as
        // this window shows.
        window.setFormat(PixelFormat.TRANSLUCENT)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        live_video_view.setBackIv(iv_left)
        live_video_view.setShareIv(iv_share)
        live_video_view.setStateBarView(UiUtils.createStatusBarView(this, R.color.title_background))
        iv_left.setOnClickListener(BackClickListener(this))
        iv_share.setOnClickListener(ShareClickListener(this))
        val userInfoStr = PrefsUtils.getString("userId")

        val roomIdStr = intent.getStringExtra("roomId")
        // A missing or blank id shows a toast and closes the screen; a non-numeric id makes toInt
        // throw.
        if (roomIdStr != null && roomIdStr.isNotBlank()) {
            roomId = roomIdStr.toInt()
            loadVideoDetail()
        } else {
            showToast("房间ID不可为空")
            finish()
        }

        // This block runs even when finish() was called above, because finish() does not end
        // initViews; a stored user id still triggers the follow-state check.
        if (!TextUtils.isEmpty(userInfoStr)) {
            // The stored id must be numeric, because toInt throws otherwise.
            userId = userInfoStr.toInt()
            judgeFavorite()
        }
    }

    // The shared link is the detail url with the companion's shareQuery appended; the title, image
    // and text fields come from the same detail.
    private fun shareVideo() {
        if (currentDetail != null) {
            UmengShareUtil.shareWeb(this
                    , currentDetail!!.data.shareTitle
                    , currentDetail!!.data.videoImgUrl
                    , currentDetail!!.data.url + shareQuery
                    , currentDetail!!.data.shareStr
                    , null
                    , UmengShareUtil.getShareType())
        }
    }

    // With isPlay false, nothing is loaded and only the controls are hidden. With isPlay true, the
    // path is set or switched, playback starts and the controls are shown. imgUrl is not read
    // here.
    private fun playVideo(isPlay: Boolean, title: String, url: String, imgUrl: String) {
        if (isPlay) {
            if (isFirstPlay) {
                startPlayback(title, url)
            } else {
                startLivePlay(title, url)
            }
            live_video_view.start()
        }
        live_video_view.setControlVisible(isPlay)
    }

    // Instances that are VideoPlayerWebviewActivity skip this block. Otherwise landscape hides the
    // status bar, and portrait restores it and shows the back icon. Any other orientation only
    // reaches configurationChanged. newConfig must not be null because of the !! operator.
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (this !is VideoPlayerWebviewActivity) {
            live_video_view.configurationChanged(newConfig)
            if (newConfig!!.orientation == Configuration.ORIENTATION_PORTRAIT) {
                iv_left.visibility = View.VISIBLE
                UiUtils.setStatusBarVisibility(this, View.VISIBLE)
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                UiUtils.setStatusBarVisibility(this, View.GONE)
            }
        }
    }

    private fun startPlayback(title: String, url: String) {
        // init() is called only on this first load; clearing isFirstPlay routes later loads to
        // switchVideoPath.
        live_video_view.init().setTitle(title).setVideoPath(url)
        isFirstPlay = false
    }

    private fun startLivePlay(title: String, url: String) {
        live_video_view.setTitle(title).switchVideoPath(url)
    }


    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    // When checkLogin fails, the login screen opens and no request is made. Otherwise userId is
    // read again from prefs, so a login made after this screen opened is used. The presenter
    // instance is not kept here.
    protected fun requestFocusAction(type: IHandleFocusPresenterImpl.FocusType) {
        if (!checkLogin()) {
            this.startActivity(Intent(this, LoginActivity::class.java))
        } else {
            userId = PrefsUtils.getString("userId").toInt()
            IHandleFocusPresenterImpl(this, roomId, userId, type)
        }
    }

    /**
     * 关注
     */
    private fun addFavorite() {
        requestFocusAction(IHandleFocusPresenterImpl.FocusType.FOCUS_ADD)
    }

    // A null result gives a failure toast. An unsuccessful result shows the server message and
    // leaves the button unchanged. Success shows the message and switches the button to its
    // followed text, colour and background.
    override fun onFollowResult(result: BaseResult?) {
        if (result == null) {
            showToast("关注失败！")
        } else {
            if (!result.success) {
                showToast(result.message)
            } else {
                showToast(result.message)
                isFavorite.text = "取消关注"
                isFavorite.setTextColor(ContextCompat.getColor(this, R.color.team_match_text_color))
                isFavorite.background = ContextCompat.getDrawable(this, R.drawable.tab_slect)
            }
        }
    }

    /**
     * 取消关注
     */
    private fun removeFavorite() {
        requestFocusAction(IHandleFocusPresenterImpl.FocusType.FOCUS_REMOVE)
    }

    // Mirrors onFollowResult: only a successful result restores the not-followed text, black
    // colour and full background.
    override fun onUnfollowResult(result: BaseResult?) {
        if (result == null) {
            showToast("取消关注失败！")
        } else {
            if (!result.success) {
                showToast(result.message)
            } else {
                showToast(result.message)
                isFavorite.text = "关注"
                isFavorite.setTextColor(ContextCompat.getColor(this@VideoPlayerActivity, R.color.text_black))
                isFavorite.background = ContextCompat.getDrawable(this@VideoPlayerActivity, R.drawable.tab_slect_full)
            }
        }
    }
    /**
     * 判断是否关注
     */
    protected fun judgeFavorite() {
        requestFocusAction(IHandleFocusPresenterImpl.FocusType.FOCUS_JUDGE)
    }

    // A null result shows the not-followed style. A successful result is compared
    // case-insensitively with "true" and "false". Any other data, or an unsuccessful result,
    // leaves the button as it was.
    override fun onFavoriteJudged(result: BaseResult?) {
        if (result == null) {
            isFavorite.text = "关注"
            isFavorite.setTextColor(ContextCompat.getColor(this@VideoPlayerActivity, R.color.text_black))
            isFavorite.background = ContextCompat.getDrawable(this@VideoPlayerActivity, R.drawable.tab_slect_full)
        } else {
            if (result.success) {
                if (result.data.lowercase() == "false") {
                    isFavorite.text = "关注"
                    isFavorite.setTextColor(ContextCompat.getColor(this@VideoPlayerActivity, R.color.text_black))
                    isFavorite.background = ContextCompat.getDrawable(this@VideoPlayerActivity, R.drawable.tab_slect_full)
                } else if (result.data.lowercase() == "true") {
                    isFavorite.text = "取消关注"
                    isFavorite.setTextColor(ContextCompat.getColor(this@VideoPlayerActivity, R.color.team_match_text_color))
                    isFavorite.background = ContextCompat.getDrawable(this@VideoPlayerActivity, R.drawable.tab_slect)
                }
            }
        }
    }

    /**
     *
     * 举报
     */
    private fun reportAction() {
        requestFocusAction(IHandleFocusPresenterImpl.FocusType.FOCUS_REPORT)
    }

    // The report outcome only produces a toast; the server message is shown whether or not the
    // request succeeded.
    override fun onReportResult(result: BaseResult?) {
        if (result == null) {
            showToast("举报失败！")
        } else {
            showToast(result.message)
        }
    }

    private fun loadVideoDetail() {
        // Creating the presenter starts the load, and the answer comes back in
        // onVideoDetailLoaded.
        VideoDetailPresenter(this, roomId)
    }

    override fun onVideoDetailLoaded(bean: VideoDetailBean?) {
        // A null bean is ignored, leaving the progress and views as they are.
        if (bean != null) {
            currentDetail = bean
            // History is written before the jump check, so rooms handed to the webview screen are
            // recorded too.
            saveHistory(bean)
            if (bean.data.isAllowJump == 1) {
                val intent = Intent()
                intent.setClass(this, VideoPlayerWebviewActivity::class.java)
                intent.setExtrasClassLoader(VideoDetailBean::class.java.classLoader)
                intent.putExtra("title", bean.data.title)
                intent.putExtra("roomId", bean.data.roomId)
                intent.putExtra("videoImgUrl", bean.data.videoImgUrl)
                intent.putExtra("anchorDescribe", bean.data.anchorDescribe)
                intent.putExtra("appDetailUrl", bean.data.appDetailUrl)
                intent.putExtra("isFavorite", bean.data.isFavorite == 0)
                startActivity(intent)
                // Finishing after the hand-off keeps this player off the back stack.
                finish()
            } else {
                videoUrl = bean.data.appVideoUrl
                // Any stream already playing is stopped before the new path is set.
                live_video_view.stop()
                playVideo(true, bean.data.title, videoUrl, bean.data.videoImgUrl)
                bindAnchorInfo(bean.data)
            }
        }
    }

    // Replaces the stored entry for this room, or drops the oldest entry once the history is full
    private fun saveHistory(bean: VideoDetailBean) {
        val daoSession = AppHelper.getInstance().daoSession
        val videoHistoryDao = daoSession.videoHistoryDao
        // The count is taken before any delete or insert, so it reflects the table as it stood on
        // entry.
        val count = videoHistoryDao.count()
        val videoHistoryList = videoHistoryDao.queryBuilder().build().list()

        val detailBean = bean.data.detailBean4DB
        if (videoHistoryList == null || videoHistoryList.isEmpty()) {
            videoHistoryDao.insert(detailBean)
        } else {
            val roomIdList = videoHistoryDao.queryBuilder().where(VideoHistoryDao.Properties.roomId.eq(detailBean.roomId)).list()
            if (roomIdList != null && roomIdList.isNotEmpty()) {
                // Only the first stored row for this room is removed; the new row then takes its
                // place.
                videoHistoryDao.delete(roomIdList[0])
                videoHistoryDao.insert(detailBean)
            } else {
                // For example, with a threshold value of 10 and 10 stored rows, a new room deletes
                // the first row returned by the unsorted query and inserts, so the count stays at
                // 10.
                if (count >= WatchHistoryFragment.threshold.value()) {
                    videoHistoryDao.delete(videoHistoryList[0])
                    videoHistoryDao.insert(detailBean)
                } else {
                    videoHistoryDao.insert(detailBean)
                }
            }
        }
    }

    // The favourite click listener is attached only here, so the button does not respond until a
    // detail has been played on this screen.
    private fun bindAnchorInfo(data: VideoDetailBean.Data) {
        BitmapCacheLoader.getInstance().display(iv_avatar, data.anchorHeadImgUrl, 2)
        anchorName.text = data.ancharName
        anchorInfo.text = data.detailAnchorInfo
        val layoutManager = GridLayoutManager(this, 2)
        // Auto-measure, disabled nested scrolling and a fixed size let the two-column grid size
        // itself to its content inside a scrolling parent.
        layoutManager.setAutoMeasureEnabled(true)
        videoList.layoutManager = layoutManager
        videoList.isNestedScrollingEnabled = false
        videoList.setHasFixedSize(true)
        // The adapter is also reachable through setRecommendAdapter and getRecommendAdapter, so
        // the field can be replaced from outside the class.
        recommendAdapter = VideoResultAdapter(this, data.recommendList, true, layoutManager)
        videoList.adapter = recommendAdapter
        recommendAdapter!!.setOnItemClickListener(RecommendItemClickListener(this))
        isFavorite.setOnClickListener(FavoriteClickListener(this))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed on both key down and key up while live_video_view is full screen, so the base
        // class never sees it in that state.
        return if (null != live_video_view && live_video_view.isFullscreen() && keyCode == KeyEvent.KEYCODE_BACK) {
            live_video_view.onBackPressed()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Mirrors onKeyDown, so the key up for the same Back press is also consumed while full
        // screen.
        return if (null != live_video_view && live_video_view.isFullscreen() && keyCode == KeyEvent.KEYCODE_BACK) {
            live_video_view.onBackPressed()
            true
        } else super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Never reset, so every resume after the first pause calls live_video_view.start(), while the
        // resume that follows creation does not.
        wasPaused = true
        if (null != live_video_view)
            // The null check guards the synthetic view lookup before the pause is forwarded.
            live_video_view.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (null != live_video_view) {
            live_video_view.onResume()
            if (wasPaused)
                // The first resume after creation skips start() because playback begins when the
                // detail loads.
                live_video_view.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != live_video_view)
            // The player is released after the base class has handled destroy.
            live_video_view.onDestroy()
    }

    // A public wrapper that lets code outside the class trigger sharing, which still does nothing
    // until a detail is loaded.
    fun onShareClick() {
        shareVideo()
    }

    fun setRecommendAdapter(adapter: VideoResultAdapter?) {
        this.recommendAdapter = adapter
    }

    fun getRecommendAdapter(): VideoResultAdapter? {
        return recommendAdapter
    }

    // Both public entry points go through requestFocusAction, so a logged-out user is sent to the
    // login screen instead.
    fun onFavoriteClick() {
        addFavorite()
    }

    fun onUnfavoriteClick() {
        removeFavorite()
    }

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance and read by shareVideo
         * and getShareQuery.
         */
        private var shareQuery = "?xfromtypex=74"

        fun getShareQuery(): String {
            return shareQuery
        }
    }


}
