package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface AccountInfoRequest<T>
{
    /**
     * fetchForced and fetchCached share one parameter list, and here sign comes before idCardPic.
     */
    Subscription fetchForced(DataView<T> disposer, int userId, String realName, String idCard, int accountType, String account,
                   String mobile, String mobileActiveNo, String sign, String idCardPic);
    
    Subscription fetchCached(DataView<T> disposer, int userId, String realName, String idCard, int accountType, String account,
                   String mobile, String mobileActiveNo, String sign, String idCardPic);
}
