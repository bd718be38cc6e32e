/*
 * Sends hitNotice for one notice ID, observing results on the main thread. The view argument goes
 * to no step, because the start action is empty and CancelSubscriber holds no view. Only the
 * doOnError log records failures.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CancelApiImpl implements ActionApi<BaseResult> {
    public CancelApiImpl() {
    }

    @Override
    public Subscription execute(final DataView<BaseResult> view, int noticeId) {
        return ApiClient.getDefaultClient().hitNotice(noticeId)
                .doOnSubscribe(new CancelStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new CancelErrorAction(this))
                .subscribe(new CancelSubscriber(this));
    }
}
