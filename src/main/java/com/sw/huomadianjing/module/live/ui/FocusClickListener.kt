package com.sw.huomadianjing.module.live.ui

import android.view.View

/** Follows the room, or unfollows it when it is followed. */
class FocusClickListener(private val activity: VideoPlayerWebviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.focused) activity.onUnfavoriteClick() else activity.onFavoriteClick()
    }
}
