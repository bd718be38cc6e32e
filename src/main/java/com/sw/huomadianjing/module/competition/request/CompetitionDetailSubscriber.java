/*
 * Terminal subscriber of the match-detail chain: each data entity goes to showData and a failure
 * goes to showError. Completion is logged and then forwarded as onComplete.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.CompetitionDetail;

import rx.Subscriber;

class CompetitionDetailSubscriber extends Subscriber {
    final CompetitionDetailApiImpl api;
    final DataView callback;

    CompetitionDetailSubscriber(CompetitionDetailApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onNext(Object detail) {
        deliverDetail((CompetitionDetail.DataEntity) detail);
    }

    @Override
    public void onCompleted() {
        LogUtil.e("update completed！");
        callback.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // The throwable's string form and its localized message are joined by a newline, so the
        // message usually appears twice.
        callback.showError(e + "\n" + e.getLocalizedMessage());

    }

    public void deliverDetail(CompetitionDetail.DataEntity detail) {
        callback.showData(detail);
    }
}
