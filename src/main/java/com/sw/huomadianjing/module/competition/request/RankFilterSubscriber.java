/*
 * Runs on the main thread, after RankFilterErrorAction has logged any error.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

/**
 * Forwards BaseResult items and errors to the view. Completion is ignored here.
 */
class RankFilterSubscriber extends Subscriber
{
    final RankFilterRequest owner;
    final DataView callback;

    RankFilterSubscriber(RankFilterRequest owner, DataView callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only the localized message reaches the view; the throwable itself goes no further.
        this.callback.showError(e.getLocalizedMessage());
    }

    @Override
    public void onNext(Object result) {
        // Assumes bindGameAccount emits BaseResult; any other type throws ClassCastException,
        // which RxJava's subscribe wrapper sends to onError.
        this.deliverResult(((BaseResult)result));
    }

    public void deliverResult(BaseResult result) {
        this.callback.showData(result);
    }
}
