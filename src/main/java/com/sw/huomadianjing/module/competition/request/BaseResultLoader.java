package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BaseResultLoader implements StatsApi<BaseResult> {

    /**
     * Loads BaseResult pages through refreshRecord with key, page and pageSize. The start action
     * is chained before the main-thread scheduler; the logger and the subscriber come after it.
     */
    @Override
    public Subscription fetchStats(DataView<BaseResult> callback, String key, int page, int pageSize) {
       return ApiClient.getDefaultClient()
                .refreshRecord(key,page,pageSize)
                .doOnSubscribe(new BaseResultStartAction(this,callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new BaseResultErrorLogger(this))
                .subscribe(new BaseResultSubscriber(this,callback));
    }
}
