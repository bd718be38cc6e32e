/*
 * Dialog button handler that finishes the owning activity on any click, whichever button was
 * pressed.
 */
package com.sw.huomadianjing.module

import android.content.DialogInterface

/**
 * 点击后 → finish Activity 退出
 */
internal class FinishClickListener(private val activity: MainActivity): DialogInterface.OnClickListener {
   override fun onClick(dialog: DialogInterface?, which: Int) {
      activity.finish()
   }
}
