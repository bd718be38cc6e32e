package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.SignSuccessBean;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SignSuccessRequestImpl implements SignSuccessRequest<SignSuccessBean>
{
    @Override
    public Subscription request(DataView<SignSuccessBean> disposer, int id, long date)
    {
        // There is no start hook, so signIn shows no loading state. id and date pass to signIn in
        // that order.
        return ApiClient.getDefaultClient().signIn(id, date)
                .observeOn(AndroidSchedulers.mainThread()).doOnError(new SignSuccessErrorAction(this))
                .subscribe(new SignSuccessSubscriber(this, disposer));
    }
}
