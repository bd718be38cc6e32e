/*
 * Looks up the tapped entry in the player's recommend adapter and starts another
 * VideoPlayerActivity with that entry's roomId as an extra.
 */
package com.sw.huomadianjing.module.live.ui

import android.content.Intent
import android.view.View
import com.sw.huomadianjing.callback.SimpleOnItemClickListener

/** Opens the tapped recommended room. */
class RecommendItemClickListener(private val activity: VideoPlayerActivity) : SimpleOnItemClickListener() {

    override fun onItemClick(view: View?, position: Int) {
        // Throws if the recommend adapter is still null.
        val item = activity.getRecommendAdapter()!!.data[position]
        activity.startActivity(Intent(activity, VideoPlayerActivity::class.java).putExtra("roomId", item.roomId))
    }
}
