/*
 * Shares the activity's page as a web link through the share utility. The title, thumbnail and
 * description come from the activity and its intent extras.
 */
package com.sw.huomadianjing.module.wo.ui

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.sw.huomadianjing.utils.UmengShareUtil

internal class ShareClickListener(
    private val activity: AgreementActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        UmengShareUtil.shareWeb(
            activity as Activity,
            "云帆游戏-" + activity.pageTitle,
            if (TextUtils.isEmpty(activity.intent.getStringExtra("miniPic"))) ""
            else "https://static.esports.example/upload/ads/" + activity.intent.getStringExtra("miniPic"),
            activity.url,
            if (TextUtils.isEmpty(activity.intent.getStringExtra("subTitle")))
                "云帆游戏 为千万电竞玩家开启造梦之路！超越平凡，成就梦想." else activity.intent.getStringExtra("subTitle"),
            null,
            activity.bannerType
        )
    }

}
