/*
 * Dialog button handler that forwards every click to MainActivity.startDownloadFor with false,
 * ignoring dialog and button index.
 */
package com.sw.huomadianjing.module

import android.content.DialogInterface

/**
 * 点击后 → 传入 false
 */
internal class CancelClickListener(private val activity: MainActivity): DialogInterface.OnClickListener {
   override fun onClick(dialog: DialogInterface?, which: Int) {
      MainActivity.startDownloadFor(activity, false)
   }
}
