package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.SignSuccessBean;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SignSuccessRequestImpl implements SignSuccessRequest<SignSuccessBean>
{
    @Override
    public Subscription request(DataView<SignSuccessBean> disposer, int userId, long swBean)
    {
        // There is no start hook, so signIn shows no loading state. userId and swBean pass to signIn
        // in that order.
        return ApiClient.getDefaultClient().signIn(userId, swBean)
                .observeOn(AndroidSchedulers.mainThread()).doOnError(new SignSuccessErrorAction(this))
                .subscribe(new SignSuccessSubscriber(this, disposer));
    }
}
