/*
 * View click handler that first dismisses the activity's upgrade dialog, when present and showing,
 * and then finishes the activity either way.
 */
package com.sw.huomadianjing.module

import android.view.View

internal class DismissAndFinishListener(private val activity: MainActivity) : View.OnClickListener {
   override fun onClick(v: View) {
      //消除
      if (activity.upgradeDialog != null && activity.upgradeDialog!!.isShowing) {
         activity.upgradeDialog!!.dismiss()
      }
      activity.finish()
   }
}
