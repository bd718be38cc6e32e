/*
 * The UI-thread step of DelayedDialogAction: it toasts the order's message through the outer
 * action's owner and ignores the fragment passed in.
 */
package com.sw.huomadianjing.module.betting

class ShowMessageAction(internal val outer: DelayedDialogAction) : Function1<WebPayFragment, Unit>{

    override fun invoke(p1: WebPayFragment) {
       showMessage(p1)
    }

    private fun showMessage(fragment: WebPayFragment) {
        outer.owner.showToast(outer.orderInfo.message)
    }
}
