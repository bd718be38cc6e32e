/*
 * On click, sets the need_clear_upgrade preference to false and opens a fixed download address
 * with a VIEW intent. The intent is wrapped in a chooser so the user picks which app handles it.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.sw.huomadianjing.utils.PrefsUtils

class TaskUpgradeClickListener(private val adapter: TaskAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrefsUtils.putBoolean("need_clear_upgrade", false)
        val upgradeIntent = Intent()
        upgradeIntent.action = "android.intent.action.VIEW"
        val uri = Uri.parse("https://down.app.example/labs/soft/client.apk")
        upgradeIntent.data = uri
        adapter.activity.startActivity(Intent.createChooser(upgradeIntent, "请选择浏览器"))
    }
}
