/*
 * An RxJava subscriber for the order stream. Emitted values are ignored, completion starts the
 * order-state check, and an error hides the loading indicator.
 */
package com.sw.huomadianjing.module.betting

import com.evredex.rechargesdk.utils.Md5Encrypt
import com.sw.huomadianjing.module.competition.presenter.EncourageOrderStatePresenter
import com.sw.huomadianjing.module.competition.view.ApplyResultView
import rx.Subscriber

class OrderSubscriber(internal val owner: WebPayFragment) : Subscriber<Any?>() {

    override fun onNext(value: Any?) {
        onValue(value as Int?)
    }

    fun onValue(value: Int?) {}

    override fun onCompleted() {
        // The request is signed with an MD5 of successMessage followed by wxAppId. The owner must
        // implement ApplyResultView, or the cast throws.
        owner.presenter = EncourageOrderStatePresenter(owner as ApplyResultView,
                owner.successMessage,
                Md5Encrypt.encrypt(owner.successMessage + owner.wxAppId),
                "checkEncourageOrderState")
    }

    override fun onError(e: Throwable) {
        owner.hideLoading()
    }
}
