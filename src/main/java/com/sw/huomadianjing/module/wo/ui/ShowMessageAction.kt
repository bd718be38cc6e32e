/*
 * UI-thread step of DelayedShowMessage that shows the order's message as a toast.
 */
package com.sw.huomadianjing.module.wo.ui

import org.jetbrains.anko.toast

internal class ShowMessageAction(private val parent: DelayedShowMessage) : (AgreementActivity) -> Unit {

    override fun invoke(it: AgreementActivity) {
        showMessage(it)
    }

    fun showMessage(it: AgreementActivity) {
        // The toast uses the parent's activity and order, not the activity passed in.
        parent.activity.toast(parent.orderInfo.message)
    }
}
