package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.base.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class IdRequestImpl implements IdRequest
{
    @Override
    public Subscription request(DataView disposer, int startTime)
    {
        // startTime goes to cancelTask. IdStartAction shows loading and BaseResultSubscriber
        // delivers the result.
        return ApiClient.getDefaultClient().cancelTask(startTime)
                .b(new IdStartAction(this, disposer)).d(AndroidSchedulers.mainThread())
                .b(new IdErrorAction(this))
                .b(new BaseResultSubscriber(this, disposer));
    }
}
