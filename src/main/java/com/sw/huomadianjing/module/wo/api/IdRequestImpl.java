/*
 * Asks the server for one user's VIP expiry time and connects the answer to a DataView.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements the raw IdRequest, so the DataView is untyped and any result type compiles against
 * it.
 */
public class IdRequestImpl implements IdRequest
{
    @Override
    public Subscription request(DataView disposer, int userId)
    {
        // userId goes to getVipExpTime. IdStartAction shows loading and BaseResultSubscriber
        // delivers the result.
        return ApiClient.getDefaultClient().getVipExpTime(userId)
                .doOnSubscribe(new IdStartAction(this, disposer)).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new IdErrorAction(this))
                .subscribe(new BaseResultSubscriber(this, disposer));
    }
}
