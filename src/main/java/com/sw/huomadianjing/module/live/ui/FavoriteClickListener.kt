package com.sw.huomadianjing.module.live.ui

import android.view.View
import kotlinx.android.synthetic.main.activity_video_player.*

/** The button reads "关注" while the room is not followed: a tap follows, otherwise unfollows. */
class FavoriteClickListener(private val activity: VideoPlayerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.isFavorite.text == "关注") activity.onFavoriteClick() else activity.onUnfavoriteClick()
    }
}
