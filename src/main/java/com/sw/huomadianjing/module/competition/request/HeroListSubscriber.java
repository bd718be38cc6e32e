/*
 * Final subscriber of the hero-list chain: each BaseResult goes to DataView.showData, an error's
 * localized message to showError, and completion to onComplete.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

class HeroListSubscriber extends Subscriber
{
    final HeroListRequest owner;
    final DataView callback;

    HeroListSubscriber(HeroListRequest arg1, DataView arg2) {
        super();
        this.owner = arg1;
        this.callback = arg2;
    }

    @Override
    public void onCompleted() {
        this.callback.onComplete();
        return;
    }

    @Override
    public void onError(Throwable arg0) {
        this.callback.showError(arg0.getLocalizedMessage());
        return;
    }

    @Override
    public void onNext(Object arg1) {
        // An item that is not a BaseResult throws ClassCastException here, and RxJava's subscribe
        // wrapper then routes it to onError.
        this.deliverResult(((BaseResult) arg1));
        return;
    }

    public void deliverResult(BaseResult arg1) {
        this.callback.showData(arg1);
        return;
    }
}
