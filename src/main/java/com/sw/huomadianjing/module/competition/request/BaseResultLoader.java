package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BaseResultLoader implements StatsApi<BaseResult> {

    /**
     * Refreshes records through refreshRecord with cookies, matchId and userId. The start action
     * is chained before the main-thread scheduler; the logger and the subscriber come after it.
     */
    @Override
    public Subscription fetchStats(DataView<BaseResult> callback, String cookies, int matchId, int userId) {
       return ApiClient.getDefaultClient()
                .refreshRecord(cookies,matchId,userId)
                .doOnSubscribe(new BaseResultStartAction(this,callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new BaseResultErrorLogger(this))
                .subscribe(new BaseResultSubscriber(this,callback));
    }
}
