/*
 * Shared singleton dialog button handler that ignores every click.
 */
package com.sw.huomadianjing.module

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
   override fun onClick(dialog: DialogInterface?, which: Int) {
   }
}
