/*
 * Watches a VipStore Rx stream. Completion creates an order state presenter keyed by a hash of
 * resultMessage and wxAppId, while an error only hides the loading view.
 */
package com.sw.huomadianjing.module.wo.ui

import com.evredex.rechargesdk.utils.Md5Encrypt
import com.sw.huomadianjing.module.competition.presenter.EncourageOrderStatePresenter
import rx.Subscriber

class VipStoreSubscriber(val activity: VipStoreActivity) : Subscriber<Any?>() {
    override fun onNext(t: Any?) {
        // A non-null item that is not an Int makes this cast throw.
        onValue(t as Int?)
    }

    override fun onCompleted() {
        activity.presenter = (
                EncourageOrderStatePresenter(activity, activity.resultMessage,
                        Md5Encrypt.encrypt(activity.resultMessage!! + VipStoreActivity.wxAppId)))
    }

    override fun onError(e: Throwable) {
        activity.hideLoading()
    }

    fun onValue(value: Int?) {
    }
}
