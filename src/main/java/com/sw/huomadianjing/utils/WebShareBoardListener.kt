/*
 * Handles clicks on the share board that UmengShareUtil.shareWeb opens. The custom button,
 * recognised by its keyword, copies the link with no share callback. Any other button shares the
 * prepared UMWeb to the chosen platform and reports through the shared ShareResultListener.
 */
package com.sw.huomadianjing.utils

import android.app.Activity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener

internal class WebShareBoardListener(private val socialUrl: String?, private val activity: Activity, private val web: UMWeb) : ShareBoardlistener {

    override fun onclick(snsPlatform: SnsPlatform, share_media: SHARE_MEDIA?) {
        when {
            snsPlatform.mShowWord == "umeng_sharebutton_custom" -> ClipboardUtils.copyToClipboard(socialUrl)
            else -> ShareAction(activity).setPlatform(share_media).setCallback(UmengShareUtil.getShareListener())
                    .withMedia(web)
                    .share()
        }
    }

}
