/*
 * Terminal subscriber of the confirm chain: casts each emitted item to BaseResult and hands it to
 * deliverResult. It holds no view to report to.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;

import rx.Subscriber;

class ConfirmSubscriber extends Subscriber {
    final ConfirmApiImpl api;

    ConfirmSubscriber(ConfirmApiImpl api) {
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
