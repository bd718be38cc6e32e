/*
 * Contract for an exchange-list load reporting to a DataView; the returned Subscription cancels
 * it.
 */
package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface ExchangeLoader<T> {
    /**
     * 获取兑换列表
     */
    Subscription load(DataView<T> callback,
            int uid,
            String token,
            int p,
            int rows);
}
