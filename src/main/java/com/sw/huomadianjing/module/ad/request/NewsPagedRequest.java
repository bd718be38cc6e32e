package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.bean.NewsBean;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NewsPagedRequest implements PagedApiRequest<NewsBean> {

    @Override
    public Subscription request(DataView dataView, String city, int page, int pageSize) {

        // city, page and pageSize reach getNotices in that order.
        // Loading, errors and data each go to dataView through a separate helper.
        return ApiClient.getDefaultClient()
                .getNotices(city, page, pageSize)
                .doOnSubscribe(new NewsStartAction(this,dataView))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new NewsErrorAction(this,dataView))
                .subscribe(new NewsSubscriber(this, dataView));
    }
}
