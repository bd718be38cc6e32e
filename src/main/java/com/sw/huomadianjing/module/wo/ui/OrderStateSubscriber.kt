/*
 * Rx subscriber that, when its Int stream completes, checks the activity's order state and builds
 * an order-state presenter from the pay message and an MD5 of the message plus pay type. Incoming
 * values are ignored, and an error only hides the loading view.
 */
package com.sw.huomadianjing.module.wo.ui

import com.evredex.rechargesdk.utils.Md5Encrypt
import com.sw.huomadianjing.module.competition.presenter.EncourageOrderStatePresenter
import com.sw.huomadianjing.module.competition.view.ApplyResultView
import rx.Subscriber

class OrderStateSubscriber internal constructor(
    private val activity: AgreementActivity
) : Subscriber<Int>() {

    override fun onNext(integer: Int?) {
        onTick(integer)
    }

    override fun onCompleted() {
        // Expects getOrderState to be non-null by the time the stream completes.
        val states = activity.getOrderState()!!
        // For a processing or success state the presenter is built but not kept. Any other state
        // builds one with the extra name argument and stores it in activity.presenter.
        if (states.contains(activity.getProcessingState()) || states.contains(activity.getSuccessState())) {
            EncourageOrderStatePresenter(
                activity as ApplyResultView,
                activity.payMessage,
                Md5Encrypt.encrypt(activity.payMessage + activity.payType)
            )
        } else {
            activity.presenter = (
                EncourageOrderStatePresenter(
                    activity as ApplyResultView /* = com.sw.huomadianjing.module.competition.view.ApplyResultView */,
                    activity.payMessage,
                    Md5Encrypt.encrypt(activity.payMessage + activity.payType),
                    "checkEncourageOrderState"
                )
            )
        }
    }

    override fun onError(e: Throwable) {
        activity.hideLoading()
    }

    /**
     * Receives each value from onNext and does nothing with it.
     */
    fun onTick(integer: Int?) {

    }

}
