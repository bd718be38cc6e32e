/*
 * RxJava subscriber for SubmitActivity whose only effect happens on completion. It then builds an
 * EncourageOrderStatePresenter for activity.message, passing Md5Encrypt.encrypt of that message
 * joined with a fixed string, and stores it in activity.presenter. Each emitted value is cast to
 * Integer and handed to onResult, which does nothing, and errors are dropped.
 */
package com.sw.huomadianjing.module.prize.ui;

import com.evredex.rechargesdk.utils.Md5Encrypt;
import com.sw.huomadianjing.module.competition.presenter.EncourageOrderStatePresenter;

import rx.Subscriber;

class ResultSubscriber extends Subscriber {
    final SubmitActivity activity;

    ResultSubscriber(SubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.presenter = new EncourageOrderStatePresenter(activity, activity.message, Md5Encrypt.encrypt(activity.message + "WECHAT_APP_ID_PLACEHOLDER"));
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Object response) {
        onResult((Integer) response);
    }

    public void onResult(Integer response) {
    }
}
