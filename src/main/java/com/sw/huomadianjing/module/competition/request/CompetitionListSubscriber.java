/*
 * Terminal subscriber of the competition-list chain: each page list goes to showData, completion
 * goes to onComplete, and a failure goes to showError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.CompetitionList;

import java.util.List;

import rx.Subscriber;

class CompetitionListSubscriber extends Subscriber {
    final CompetitionListApiImpl api;
    final DataView callback;

    CompetitionListSubscriber(CompetitionListApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onNext(Object result) {
        deliverList((List<CompetitionList.DataEntity.CompetitionListEntity>) result);
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Joins the throwable's string form and its localized message with a newline; for an
        // IOException "timeout" the view gets "java.io.IOException: timeout\ntimeout".
        callback.showError(e + "\n" + e.getLocalizedMessage());
    }

    public void deliverList(List<CompetitionList.DataEntity.CompetitionListEntity> list) {
        callback.showData(list);
    }
}
