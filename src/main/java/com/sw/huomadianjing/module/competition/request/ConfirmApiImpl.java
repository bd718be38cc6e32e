/*
 * Sends hitAffiche for one affiche ID, observing results on the main thread. The view argument
 * reaches no step, because the start action is empty and ConfirmSubscriber holds no view. Only the
 * doOnError log records failures.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ConfirmApiImpl implements ActionApi<BaseResult> {

    public ConfirmApiImpl() {
    }

    @Override
    public Subscription execute(final DataView<BaseResult> view, int afficheId) {
        return ApiClient.getDefaultClient().hitAffiche(afficheId)
                .doOnSubscribe(new ConfirmStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ConfirmErrorAction(this))
                .subscribe(new ConfirmSubscriber(this));
    }
}
