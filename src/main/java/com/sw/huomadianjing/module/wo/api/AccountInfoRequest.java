package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface AccountInfoRequest<T>
{
    /**
     * fetchForced and fetchCached share one parameter list, and here address comes before money.
     */
    Subscription fetchForced(DataView<T> disposer, int id, String username, String name, int cardType, String idcard,
                   String phone, String email, String address, String money);
    
    Subscription fetchCached(DataView<T> disposer, int id, String username, String name, int cardType, String idcard,
                   String phone, String email, String address, String money);
}
