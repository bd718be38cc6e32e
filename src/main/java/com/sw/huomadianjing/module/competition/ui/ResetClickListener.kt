/*
 * On each click, reopens the picker for its activity through the activity's static showPickerFor.
 */
package com.sw.huomadianjing.module.competition.ui

import android.view.View

internal class ResetClickListener(private val activity : ChooseWZRYRoleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ChooseWZRYRoleActivity.showPickerFor(activity)
    }
}
