package com.sw.huomadianjing.module.live.model

import com.sw.huomadianjing.callback.DataView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Sends the request and hands its reply to dataView on the main thread; a failed request reaches
 * showError with its message.
 */
fun <T> Observable<T>.deliverTo(dataView: DataView<T>): Subscription {
    return doOnSubscribe { dataView.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dataView.showData(it) }, { dataView.showError(it.message) }, { dataView.onComplete() })
}
