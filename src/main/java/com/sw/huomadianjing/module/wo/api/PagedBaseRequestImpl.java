package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.base.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PagedBaseRequestImpl implements PagedBaseRequest<BaseResult>
{
    @Override
    public Subscription request(DataView<BaseResult> disposer, int type, int page)
    {
        // The first int goes to markRead as type and the second as page, whatever the interface
        // calls them.
        return ApiClient.getDefaultClient().markRead(type, page)
                .b(new PagedBaseStartAction(this, disposer)).d(AndroidSchedulers.mainThread())
                .b(new PagedBaseErrorAction(this))
                .b(new PagedBaseSubscriber(this, disposer));
    }
}
