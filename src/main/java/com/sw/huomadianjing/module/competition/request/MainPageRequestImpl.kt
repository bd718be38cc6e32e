/*
 * Builds the main page request on ApiClient's default client and wires its result to
 * MainPageSubscriber.
 */
package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.bean.MainPageBean
import com.sw.huomadianjing.network.api.ApiClient
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MainPageRequestImpl : MainPageRequest<MainPageBean> {

    override fun fetchMainPage(callback: DataView<MainPageBean>, cityId: Int, cityName: String, userId: Int): Subscription {
        // Results move to the Android main thread so the callback can touch views;
        // MainPageErrorAction logs an error before the subscriber sees it.
        return ApiClient.getDefaultClient()
                .getIndexData(cityId, cityName, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(MainPageErrorAction)
                .subscribe(MainPageSubscriber(callback))
    }
}
