/*
 * A background task that waits half a second and then hands off to ShowMessageAction on the UI
 * thread, which toasts the order's message.
 */
package com.sw.huomadianjing.module.betting

import com.sw.huomadianjing.bean.OrderInfo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class DelayedDialogAction(
    internal val owner: WebPayFragment,
    internal val orderInfo: OrderInfo) : Function1<AnkoAsyncContext<WebPayFragment>, Unit> {

    override fun invoke(p1: AnkoAsyncContext<WebPayFragment>) {
        runDelayed(p1)
    }

    private fun runDelayed(ui: AnkoAsyncContext<WebPayFragment>) {
        // This blocks only the background thread that Anko runs the task on, so the toast appears
        // after the pause.
        Thread.sleep(500)
        ui.uiThread(ShowMessageAction(this))
    }
}
