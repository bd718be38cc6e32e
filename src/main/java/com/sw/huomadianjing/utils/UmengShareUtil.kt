/*
 * Holds process-wide share state in a singleton and builds web shares. shareWeb records the share
 * type, picks a thumbnail, wraps the link in a UMWeb and opens a share board whose clicks
 * WebShareBoardListener handles. That listener later reads back the stored type, the shared
 * ShareResultListener and the error code. As a GenericResultView of SpecialTaskResult, the object
 * also turns a task result into a prize dialog or toast and counts completed tasks in preferences;
 * its loading and toast hooks do nothing.
 */
package com.sw.huomadianjing.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.sw.huomadianjing.R
import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.bean.SpecialTaskResult
import com.sw.huomadianjing.module.wo.view.GenericResultView
import com.sw.huomadianjing.network.Enum.Game
import com.sw.huomadianjing.utils.AppConstants
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.utils.Log

object UmengShareUtil : GenericResultView<SpecialTaskResult> {
    /**
     * Ignores its argument and returns TYPE_PRIMARY, the type for which ShareResultListener shows
     * only a toast.
     */
    fun getPrimaryType(util: UmengShareUtil): Int {
        return TYPE_PRIMARY
    }

    enum class VipSpokerPrize {
        EIGHT_THOUSAND, TWO_THOUSAND
    }

    /**
     * Last prize chosen by onResult and read back through getPrize for the dialog; null until a
     * message matches.
     */
    private var prize: VipSpokerPrize? = null

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showToast(message: String?) {

    }

    fun setPrize(prize: VipSpokerPrize?) {
        UmengShareUtil.prize = prize
    }

    fun getPrize(): VipSpokerPrize? {
        return prize
    }

    /**
     * Passed to the prize dialog in onResult, so it stays null there unless setAppContext was
     * called first.
     */
    private var ctx: Context? = null
    /**
     * Holds -1 until shareWeb stores a type. ShareResultListener reads it when a share finishes,
     * so it reflects the most recent shareWeb call.
     */
    private var type = -1
    /**
     * One listener instance reused for every share started from the board.
     */
    private val shareListener: UMShareListener = ShareResultListener()

    fun setAppContext(context: Context?) {
        ctx = context
    }

    fun getAppContext(): Context? {
        return ctx
    }

    fun setShareType(shareType: Int) {
        type = shareType
    }

    fun getShareType(): Int {
        return type
    }

    fun getShareListener(): UMShareListener {
        return shareListener
    }

    fun getErrorCode(): Int {
        return ERROR_CODE
    }


    /**
     * type is stored before the board opens so the later result callback can read it. A second
     * shareWeb before that callback replaces it.
     */
    fun shareWeb(activity: Activity, title: String, imageUrl: String, url: String, description: String, gameType: Game?, type: Int) {
        Log.e("mini pic:", imageUrl)
        Log.e("link url:", url)
        setShareType(type)
        val thumb: UMImage = when {
            // An empty imageUrl selects a bundled thumbnail by gameType, with null giving the
            // generic one; e.g. Game.TANK_WORLD uses share_tank_thumbnail. Games not listed fall
            // back to the LOL image.
            TextUtils.isEmpty(imageUrl) -> when (gameType) {
                null -> UMImage(activity, R.drawable.share_lucky_swbean_thumbnail)
                Game.LOL -> UMImage(activity, R.drawable.share_lol_thumbnail)
                Game.DREAM_THREE_KINGDOMS -> UMImage(activity, R.drawable.share_dream_thumbnail)
                Game.TANK_WORLD -> UMImage(activity, R.drawable.share_tank_thumbnail)
                Game.THREE_HUNDRED_HEROS -> UMImage(activity, R.drawable.share_three_hundred_thumbnail)
                Game.KING_OF_GLORY -> UMImage(activity, R.drawable.share_wzry_thumbnail)
                else -> UMImage(activity, R.drawable.share_lol_thumbnail)
            }
            // Only a non-empty imageUrl reaches this check; the literal "NewsDefault" selects a
            // bundled image instead of loading a URL.
            imageUrl == "NewsDefault" -> UMImage(activity, R.drawable.share_news_default)
            else -> UMImage(activity, imageUrl)
        }
        thumb.compressStyle = UMImage.CompressStyle.SCALE//大小压缩
        val web = UMWeb(url)
        web.setTitle(title)//标题
        web.setThumb(thumb) //缩略图
        web.setDescription(description)//描述
        val config = ShareBoardConfig()
        config.setTitleVisibility(false)//title是否显示
        config.setCancelButtonVisibility(false)//取消按钮是否显示
        config.setIndicatorVisibility(false)

        ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton("umeng_sharebutton_custom", "umeng_sharebutton_custom", "icon_copy", "icon_copy")
                .setShareboardclickCallback(WebShareBoardListener(url, activity, web))
                .open(config)
    }

    /**
     * Branches on message text before prizeType: a message containing "2000" wins over "8000", and
     * prizeType 6 is checked only when neither appears. Every success path except the two dialogs
     * adds one to taskCompleteValue. An unsuccessful result only shows the plain success toast.
     */
    override fun onResult(t: SpecialTaskResult) {
        if (t.success) {
            // Missing data, or a prizeType of 0 or below, leads to the share-task reward toast
            // instead.
            if (t.data != null && t.data.prizeType > 0) {
                if ((t.message).contains("2000")) {
                    UmengShareUtil.setPrize(VipSpokerPrize.TWO_THOUSAND)
                    DialogUtils2.showVipSpokerDialog(ctx, UmengShareUtil.getPrize(), null)
                } else if (t.message.contains("8000")) {
                    UmengShareUtil.setPrize(VipSpokerPrize.EIGHT_THOUSAND)
                    DialogUtils2.showVipSpokerDialog(ctx, UmengShareUtil.getPrize(), null)
                } else if (t.data.prizeType == 6) {
                    Toast.makeText(AppHelper.getContext(), "√分享成功，访问“我-顺豆”查收奖励", Toast.LENGTH_SHORT).show()
                    PrefsUtils.putInt("taskCompleteValue", PrefsUtils.getInt("taskCompleteValue") + 1)
                } else {
                    Toast.makeText(AppHelper.getContext(), "√分享成功，访问“我-奖品”查收奖励” ", Toast.LENGTH_SHORT).show()
                    PrefsUtils.putInt("taskCompleteValue", PrefsUtils.getInt("taskCompleteValue") + 1)
                }
            } else {
                // The amount is read from AppConstants when the toast is built; e.g. a reward of
                // 10 shows +10.
                Toast.makeText(AppHelper.getContext(), "任务奖励  +" + AppConstants.getTaskReward(AppConstants.SHARE_TASK) + "顺豆", Toast.LENGTH_SHORT).show()
                PrefsUtils.putInt("taskCompleteValue", PrefsUtils.getInt("taskCompleteValue") + 1)
            }
        } else {
            Toast.makeText(AppHelper.getContext(), "分享成功!", Toast.LENGTH_SHORT).show()
        }
    }

    private const val TYPE_DEFAULT = 1
    private const val TYPE_PRIMARY = 2
    private const val TYPE_EXTRA = 3

    /**
     * ShareResultListener compares the stored share type with this value and gives it the same
     * plain toast as TYPE_PRIMARY.
     */
    private const val ERROR_CODE  = -400


}
