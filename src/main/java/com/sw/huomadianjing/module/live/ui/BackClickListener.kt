/*
 * Finishes the player activity when the view it is set on is clicked.
 */
package com.sw.huomadianjing.module.live.ui

import android.view.View

class BackClickListener(private val activity: VideoPlayerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
