/*
 * Handles a channel choice: it shows the chosen name and resets areaId to -1 and clears the area
 * and role labels, so the area and role must be picked again before a submit passes validation.
 */
package com.sw.huomadianjing.module.competition.ui

import android.widget.TextView
import cn.qqtheme.framework.picker.m
import com.sw.huomadianjing.R

internal class ChannelPickListener(private val activity: ChooseWZRYRoleActivity) : m.a_2 {

    override fun a(s: String) {
        activity.findViewById<TextView>(R.id.channelName).text = s
        activity.areaId = -1
        activity.findViewById<TextView>(R.id.areaName).text = ""
        activity.findViewById<TextView>(R.id.roleName).text = ""
    }
}
