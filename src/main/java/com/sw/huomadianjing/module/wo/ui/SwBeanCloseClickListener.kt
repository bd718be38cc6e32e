/*
 * Finishes the SwBeanDetailActivity it was built with whenever the bound view is clicked.
 */
package com.sw.huomadianjing.module.wo.ui

import android.view.View

class SwBeanCloseClickListener(private val activity: SwBeanDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
