package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.bean.NewsBean;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NewsPagedRequest implements PagedApiRequest<NewsBean> {

    @Override
    public Subscription request(DataView dataView, String param1, int param2, int param3) {

        // param1, param2 and param3 reach getNewsList in that order, as type, page and size.
        // Loading, errors and data each go to dataView through a separate helper.
        return ApiClient.getDefaultClient()
                .getNotices(param1, param2, param3)
                .doOnSubscribe(new NewsStartAction(this,dataView))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new NewsErrorAction(this,dataView))
                .subscribe(new NewsSubscriber(this, dataView));
    }
}
