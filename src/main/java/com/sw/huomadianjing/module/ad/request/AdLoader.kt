/*
 * Loads one page of ads into a DataView, returning its Subscription.
 */
package com.sw.huomadianjing.module.ad.request

import com.sw.huomadianjing.callback.DataView
import rx.Subscription

interface AdLoader<T> {
    fun fetchAds(callback: DataView<T>, page: Int, pageSize: Int): Subscription
}
