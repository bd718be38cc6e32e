/*
 * Builds two matching chains on the shared ApiClient, through checkPayOrder and checkGuessOrder;
 * each shows loading at subscribe, shows and logs errors in its action, then hands items to its
 * subscriber on the main thread.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ScheduleRequest implements ScheduleApi<BaseResult>
{
    @Override
    public Subscription fetchSchedule(DataView<BaseResult> dataView, String mobile, String password)
    {
        // Both strings pass to checkPayOrder in order; because observeOn comes first, the error
        // action and the subscriber both run on the main thread.
        return ApiClient.getDefaultClient().checkPayOrder(mobile, password).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ScheduleStartAction(this, dataView))
                .doOnError(new ScheduleErrorAction(this, dataView))
                .subscribe(new ScheduleSubscriber(this, dataView));
    }

    @Override
    public Subscription fetchResults(DataView<BaseResult> dataView, String mobile, String password)
    {
        // Mirrors fetchSchedule but with checkGuessOrder and the Results action and subscriber
        // classes.
        return ApiClient.getDefaultClient().checkGuessOrder(mobile, password).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ResultsStartAction(this, dataView))
                .doOnError(new ResultsErrorAction(this, dataView))
                .subscribe(new ResultsSubscriber(this, dataView));
    }
}
