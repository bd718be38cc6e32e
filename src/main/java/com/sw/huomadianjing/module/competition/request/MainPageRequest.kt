/*
 * Starts the main page load for one city and user, returning a Subscription.
 */
package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import rx.Subscription

interface MainPageRequest<T> {

    fun fetchMainPage(callback: DataView<T>, cityId: Int, cityName: String, userId: Int): Subscription

}
