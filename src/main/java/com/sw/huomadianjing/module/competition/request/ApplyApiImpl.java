/*
 * Sends the apply request, collectAdHits for one ad ID, calling showLoading on subscribe and
 * logging errors on the main thread. ApplySubscriber holds no view, so the result and any error
 * never reach the DataView.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ApplyApiImpl implements ActionApi<BaseResult> {

    public ApplyApiImpl() {
    }

    @Override
    public Subscription execute(final DataView<BaseResult> view, int adsId) {
        return ApiClient.getDefaultClient().collectAdHits(adsId)
                .doOnSubscribe(new ApplyStartAction(this, view))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ApplyErrorAction(this))
                .subscribe(new ApplySubscriber(this));
    }
}
