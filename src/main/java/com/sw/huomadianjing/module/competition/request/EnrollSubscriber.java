/*
 * Terminal subscriber of the enrollment request: each BaseResult goes to showData, completion goes
 * to onComplete, and a failure goes to showError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;

import rx.Subscriber;

class EnrollSubscriber extends Subscriber {
    final EnrollApiImpl api;
    final DataView callback;

    EnrollSubscriber(EnrollApiImpl api, DataView callback) {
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
        // Only the localized message is shown, and it is null for a throwable built without a
        // message.
        callback.showError(e.getLocalizedMessage());
    }

    public void deliverResult(BaseResult result) {
        callback.showData(result);
    }
}
