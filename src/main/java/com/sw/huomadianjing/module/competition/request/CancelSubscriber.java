/*
 * Terminal subscriber of the cancel chain: casts each emitted item to BaseResult before
 * deliverResult. It holds no view to report to.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;

import rx.Subscriber;

class CancelSubscriber extends Subscriber {
    final CancelApiImpl api;

    CancelSubscriber(CancelApiImpl api) {
        this.api = api;
    }

    @Override
    public void onNext(Object result) {
        deliverResult((BaseResult) result);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    public void deliverResult(BaseResult result) {
    }
}
