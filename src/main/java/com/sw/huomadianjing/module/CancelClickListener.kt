package com.sw.huomadianjing.module

import android.content.DialogInterface

/**
 * 点击后 → 传入 false
 */
private class CancelClickListener(private val activity: MainActivity): DialogInterface.OnClickListener {
   /**
    * Same call as the confirm listener, but with false instead of true.
    */
   override fun onClick(dialog: DialogInterface?, which: Int) {
      activity.startDownloadFor(false)
   }
}
