/*
 * Forwards taps on its view to the player activity's onShareClick.
 */
package com.sw.huomadianjing.module.live.ui

import android.view.View

class ShareClickListener(private val activity: VideoPlayerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onShareClick()
    }
}
