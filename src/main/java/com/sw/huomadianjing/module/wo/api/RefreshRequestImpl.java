package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.base.DataView;
import com.sw.huomadianjing.bean.RefreshTokenResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RefreshRequestImpl implements RefreshRequest<RefreshTokenResult>
{
    @Override
    public Subscription request(DataView<RefreshTokenResult> disposer, int startTime)
    {
        // startTime goes to refreshToken. RefreshSubscriber never calls onComplete, so the view
        // sees only data or error.
        return ApiClient.getDefaultClient().refreshToken(startTime)
                .b(new RefreshStartAction(this, disposer)).d(AndroidSchedulers.mainThread())
                .b(new RefreshErrorAction(this))
                .b(new RefreshSubscriber(this, disposer));
    }
}
