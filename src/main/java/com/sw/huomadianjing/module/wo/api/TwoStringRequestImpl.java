package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.base.DataView;
import com.sw.huomadianjing.bean.BusinessBean;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TwoStringRequestImpl implements TwoStringRequest<BusinessBean>
{
    @Override
    public Subscription request(DataView<BusinessBean> disposer, String dateStart, String dateEnd)
    {
        // dateStart, then dateEnd, go to getBusinessInfo. BusinessStartAction shows loading and
        // BusinessSubscriber delivers the result.
        return ApiClient.getDefaultClient().getBusinessInfo(dateStart, dateEnd)
                .b(new BusinessStartAction(this, disposer)).d(AndroidSchedulers.mainThread())
                .b(new BusinessErrorAction(this))
                .b(new BusinessSubscriber(this, disposer));
    }
}
