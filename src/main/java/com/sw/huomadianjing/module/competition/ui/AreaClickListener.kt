/*
 * Opens the area list for the selected channel: it requires a channel name, maps that name to a
 * platform value by matching the activity's first or second platform, stores the value as
 * areaIdText and starts WZRYAreaListActivity for a result under the activity's requestCode.
 */
package com.sw.huomadianjing.module.competition.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sw.huomadianjing.R

internal class AreaClickListener(private val activity : ChooseWZRYRoleActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (TextUtils.isEmpty(activity.findViewById<TextView>(R.id.channelName).text)) {
            activity.showToast("请选择渠道")
            return
        }

        val areaIntent = Intent(activity, WZRYAreaListActivity::class.java)
        // A channel that matches neither platform starts the list with no platform extra and
        // leaves areaIdText unchanged.
        if (activity.platforms[0] == activity.findViewById<TextView>(R.id.channelName).text) {
            areaIntent.putExtra(ChooseWZRYRoleActivity.platformExtraKey, ChooseWZRYRoleActivity.firstPlatformValue)
            activity.areaIdText = ChooseWZRYRoleActivity.firstPlatformValue
        } else if (activity.platforms[1] == activity.findViewById<TextView>(R.id.channelName).text) {
            areaIntent.putExtra(ChooseWZRYRoleActivity.platformExtraKey, ChooseWZRYRoleActivity.secondPlatformValue)
            activity.areaIdText = ChooseWZRYRoleActivity.secondPlatformValue
        }
        activity.startActivityForResult(areaIntent, activity.requestCode)
    }
}
