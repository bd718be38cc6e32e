/*
 * Shares a notice as a web link built from the noticeId extra, uses the notice content stripped of
 * HTML tags as the description, and logs the image URL.
 */
package com.sw.huomadianjing.module.wo.ui

import android.app.Activity
import android.view.View
import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.utils.UmengShareUtil
import com.sw.huomadianjing.utils.HtmlUtil

internal class ShareNoticeClickListener(
    private val activity: AgreementActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // isEmpty is called on this extra directly, so the miniPic extra must be present.
        val miniPic = activity.intent.getStringExtra("miniPic")
        UmengShareUtil.shareWeb(
            activity as Activity,
            "云帆游戏-" + activity.intent.getStringExtra("title"),
            if (miniPic.isEmpty()) "NewsDefault"
            else "https://static.esports.example/upload/notice/" + miniPic,
            "https://mobile.esports.example/share/notice?noticeId=" + activity.intent.getStringExtra(
                "noticeId"
            ),
            HtmlUtil.htmlRemoveTag(
                activity.intent.getStringExtra("content")
            ),
            null,
            activity.bannerType
        )
        // Reads the extra again instead of using miniPic, and logs at error level.
        LogUtil.e("img:https://static.esports.example/upload/notice/" + activity.intent.getStringExtra("miniPic"))
    }

}
