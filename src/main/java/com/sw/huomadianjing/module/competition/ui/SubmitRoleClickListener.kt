/*
 * Checks the channel, area and role labels in that order and stops at the first empty one with a
 * toast; when all three are filled, it builds a TeamJoinPresenter from the activity's current
 * selections.
 */
package com.sw.huomadianjing.module.competition.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.module.competition.presenter.TeamJoinPresenter
import com.sw.huomadianjing.module.competition.view.RoleServerView
import com.sw.huomadianjing.utils.PrefsUtils

internal class SubmitRoleClickListener(private val activity : ChooseWZRYRoleActivity) : View.OnClickListener {


    override fun onClick(v: View) {
        if (TextUtils.isEmpty(activity.findViewById<TextView>(R.id.channelName).text)) {
            activity.showToast("请选择渠道")
            return
        }
        if (TextUtils.isEmpty(activity.findViewById<TextView>(R.id.areaName).text)) {
            activity.showToast("请选择大区")
            return
        }
        if (TextUtils.isEmpty(activity.findViewById<TextView>(R.id.roleName).text)) {
            activity.showToast("在该服务器上未查询到角色信息")
            return
        }

        // The activity is cast to RoleServerView, and the stored userId is parsed with no
        // fallback, so an empty or non-numeric value throws NumberFormatException here.
        TeamJoinPresenter(
                activity as RoleServerView, activity.areaIdText,
                activity.account, activity.findViewById<TextView>(R.id.roleName).text.toString(), activity.gradeLevel,
                activity.gameId, activity.pvpLevel, PrefsUtils.getString("userId").toInt(), activity.channelId
        )
    }
}
