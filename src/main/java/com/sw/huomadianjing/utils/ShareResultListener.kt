/*
 * Reacts to the outcome of a share sent through the share SDK, which calls these callbacks on the
 * instance that UmengShareUtil holds and WebShareBoardListener attaches to each share. onResult
 * reads the share type that UmengShareUtil.shareWeb stored just before, the saved user id and the
 * share task reward. From these it decides between a plain toast and starting a TaskPresenter.
 * Errors and cancellations only show a toast.
 */
package com.sw.huomadianjing.utils

import android.text.TextUtils
import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.module.feed.presenter.TaskPresenter
import com.sw.huomadianjing.utils.AppConstants
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.utils.Log

internal class ShareResultListener : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA?) {
        Log.d("onStart", "platform$platform")
    }

    override fun onResult(platform: SHARE_MEDIA) {
        Log.e("plat", "platform" + platform + "." + UmengShareUtil.getShareType().toString())
        when {
            // Favourites are matched by enum name and checked first, so they never reach the
            // reward branch, even for a signed-in user.
            platform.name == "WEIXIN_FAVORITE" -> {
                android.widget.Toast.makeText(AppHelper.getContext(), " 收藏成功啦", android.widget.Toast.LENGTH_SHORT).show()
            }
            TextUtils.isEmpty(PrefsUtils.getString("userId")) -> android.widget.Toast.makeText(AppHelper.getContext(), "分享成功!", android.widget.Toast.LENGTH_SHORT).show()//游客
            else -> {
                val type = UmengShareUtil.getShareType()
                when {
                    // The type is whatever shareWeb last stored. TYPE_PRIMARY (2) and ERROR_CODE
                    // (-400) both end in the plain toast, while -1, left when shareWeb was never
                    // called, falls through to the reward check.
                    type == UmengShareUtil.getPrimaryType(UmengShareUtil) || type == UmengShareUtil.getErrorCode() ->
                        android.widget.Toast.makeText(AppHelper.getContext(), "分享成功!", android.widget.Toast.LENGTH_SHORT).show()
                    AppConstants.getTaskReward(AppConstants.SHARE_TASK) > 0 -> {
                        // Reached only with a non-empty user id, which is parsed to Int here, and
                        // with UmengShareUtil passed as the result view.
                        TaskPresenter(UmengShareUtil, PrefsUtils.getString("userId").toInt(), 1)
                    }
                    else -> android.widget.Toast.makeText(AppHelper.getContext(), "分享成功!", android.widget.Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
        android.widget.Toast.makeText(AppHelper.getContext(), " 分享失败啦", android.widget.Toast.LENGTH_SHORT).show()
        if (t != null) {
            Log.d("throw", "throw:" + t.message)
        }
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        android.widget.Toast.makeText(AppHelper.getContext(), " 分享取消了", android.widget.Toast.LENGTH_SHORT).show()
    }
}
