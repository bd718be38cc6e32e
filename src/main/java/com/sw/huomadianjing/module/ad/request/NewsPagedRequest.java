package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.bean.NewsBean;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.view.DataView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NewsPagedRequest implements PagedApiRequest<NewsBean> {

    @Override
    public Subscription request(DataView dataView, String param1, int param2, int param3) {

        // param1, param2 and param3 reach getNewsList in that order, as type, page and size.
        // Loading, errors and data each go to dataView through a separate helper.
        return ApiClient.getDefaultClient()
                .getNewsList(param1, param2, param3)
                .b(new NewsStartAction(this,dataView))
                .d(AndroidSchedulers.mainThread())
                .b(new NewsErrorAction(this,dataView))
                .b(new NewsSubscriber(this, dataView));
    }
}
