package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.base.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class IdStringRequestImpl implements IdStringRequest<BaseResult>
{
    @Override
    public Subscription request(DataView<BaseResult> disposer, int id, String account)
    {
        
        // id, then account, go to queryAccount. The result reaches the view through
        // IdStringSubscriber, without onComplete.
        return ApiClient.getDefaultClient().queryAccount(id, account)
                .b(new IdStringStartAction(this, disposer)).d(AndroidSchedulers.mainThread())
                .b(new IdStringErrorAction(this))
                .b(new IdStringSubscriber(this, disposer));
    }
}
