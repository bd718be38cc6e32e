/*
 * On click, passes the SignedActivity's current exchange value back into its openExchange method.
 */
package com.sw.huomadianjing.module.wo.ui

import android.view.View

class SignedToggleClickListener(private val activity: SignedActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.openExchange(activity.exchange)
    }
}
