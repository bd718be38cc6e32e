/*
 * Requests one page of ads from the default API client and drives a DataView: showLoading runs at
 * subscribe time, while errors and results are observed on the Android main thread. The returned
 * Subscription lets callers cancel.
 */
package com.sw.huomadianjing.module.ad.request

import com.sw.huomadianjing.bean.AdResult
import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.network.api.ApiClient
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class AdFetcher : AdLoader<AdResult> {
    override fun fetchAds(callback: DataView<AdResult>, page: Int, pageSize: Int): Subscription {
        return ApiClient.getDefaultClient().getAdsList(page, pageSize)
        .doOnSubscribe(AdStartAction(callback))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(AdErrorAction(callback))
        .subscribe(AdResultSubscriber(callback))
    }

}
