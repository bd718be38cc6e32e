/*
 * Starts SignedActivity from SwBeanDetailActivity for a result under request code 90, so the
 * detail activity can tell that result apart when it handles results.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.Intent
import android.view.View

class SwBeanSignClickListener(private val activity: SwBeanDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        val intent = Intent(activity, SignedActivity::class.java)
        activity.startActivityForResult(intent, 90)
    }
}
