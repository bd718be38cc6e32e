/*
 * Consumes an RxJava stream for the apply-competition screen: each onNext value goes to an empty
 * handler, errors are ignored, and on completion a new EncourageOrderStatePresenter is stored on
 * the activity with payMessage and an MD5 digest of payMessage joined with a constant string.
 */
package com.sw.huomadianjing.module.competition.ui;

import com.sw.huomadianjing.module.competition.presenter.EncourageOrderStatePresenter;
import com.evredex.rechargesdk.utils.Md5Encrypt;

import rx.Subscriber;

class ApplyCompetitionSubscriber extends Subscriber {
    final ApplayCompetitionActivity activity;
    ApplyCompetitionSubscriber(ApplayCompetitionActivity applayCompetitionActivity) {
        this.activity = applayCompetitionActivity;
    }

    @Override
    public void onNext(Object value) {
        // The cast requires the upstream to emit Integer values; any other type throws
        // ClassCastException.
        handleValue((Integer) value);
    }

    @Override
    public void onCompleted() {
        activity.presenter = new EncourageOrderStatePresenter(activity, activity.payMessage, Md5Encrypt.encrypt(activity.payMessage+"YOUR_WECHAT_APP_ID"));
    }

    @Override
    public void onError(Throwable e) { }

    public void handleValue(Integer value) { }

}
