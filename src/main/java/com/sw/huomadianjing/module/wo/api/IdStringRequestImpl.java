/*
 * Sends a user's device token to the server with refreshDeviceToken and connects the BaseResult
 * reply to a DataView through a loading hook, an error log and IdStringSubscriber.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Typed to BaseResult, so the disposer passed in must accept that result type.
 */
public class IdStringRequestImpl implements IdStringRequest<BaseResult>
{
    @Override
    public Subscription request(DataView<BaseResult> disposer, int userId, String deviceToken)
    {
        
        // userId, then deviceToken, go to refreshDeviceToken. The result reaches the view through
        // IdStringSubscriber, without onComplete.
        return ApiClient.getDefaultClient().refreshDeviceToken(userId, deviceToken)
                .doOnSubscribe(new IdStringStartAction(this, disposer)).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new IdStringErrorAction(this))
                .subscribe(new IdStringSubscriber(this, disposer));
    }
}
