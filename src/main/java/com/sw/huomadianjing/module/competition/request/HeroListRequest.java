/*
 * Sends the hero-list query through the shared ApiClient and hands the outcome to a DataView on
 * the main thread, logging each error before reporting it.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HeroListRequest implements HeroListApi<BaseResult>
{

    @Override
    public Subscription fetchHeroes(final DataView dataView, final int status, final String setMealType, final String state, String startDate, int pageSize, int page, String userId)
    {
        // Arguments keep interface order; doOnError sits after observeOn, so the logging also runs
        // on the main thread, and no loading hook is attached here.
        return ApiClient.getDefaultClient().checkApplyMatch(status, setMealType, state, startDate, pageSize, page, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new HeroListErrorAction(this))
                .subscribe(new HeroListSubscriber(this, dataView));
    }
}
