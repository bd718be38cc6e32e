/*
 * Anko async block that waits half a second, then shows the order's message as a toast on the UI
 * thread.
 */
package com.sw.huomadianjing.module.wo.ui

import com.sw.huomadianjing.bean.OrderInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class DelayedShowMessage(
    val activity: AgreementActivity,
    val orderInfo: OrderInfo
) : (AnkoAsyncContext<AgreementActivity>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AgreementActivity>) {
        // This blocks the worker thread, not the UI, for 500 ms.
        Thread.sleep(500)
        ctx.uiThread(ShowMessageAction(this))
    }
}
