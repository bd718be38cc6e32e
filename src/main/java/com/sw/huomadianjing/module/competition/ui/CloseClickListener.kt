/*
 * Finishes the given activity whenever the view it is set on is clicked.
 */
package com.sw.huomadianjing.module.competition.ui

import android.app.Activity
import android.view.View

/**
 * Closes the screen.
 */
internal class CloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
