/*
 * Final step of the ad chain: passes each ad list to showData and failures to showError.
 * Completion is not forwarded to the view.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.AdResult;

import java.util.List;

import rx.Subscriber;

class AdSubscriber extends Subscriber {
    final AdApiImpl api;
    final DataView callback;

    AdSubscriber(AdApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onNext(Object ads) {
        deliverList((List<AdResult.AdsEntity>) ads);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Throwable.toString() already carries the message, so an IOException "timeout" shows as
        // "java.io.IOException: timeout\ntimeout".
        callback.showError(e + "\n" + e.getLocalizedMessage());
    }

    public void deliverList(List<AdResult.AdsEntity> list) {
        callback.showData(list);
    }
}
