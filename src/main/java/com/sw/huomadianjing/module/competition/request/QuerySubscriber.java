/*
 * Terminal subscriber of the checkUserApply chain: each BaseResult goes to showData, completion
 * goes to onComplete, and a failure goes to showError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;

import rx.Subscriber;

class QuerySubscriber extends Subscriber {
    final QueryApiImpl api;
    final DataView callback;

    QuerySubscriber(QueryApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onNext(Object result) {
        deliverResult((BaseResult) result);
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Only the localized message reaches the view, and it is null for a throwable built
        // without one.
        callback.showError(e.getLocalizedMessage());
    }

    public void deliverResult(BaseResult list) {
        callback.showData(list);
    }
}
