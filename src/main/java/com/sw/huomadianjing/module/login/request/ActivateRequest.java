/*
 * Builds and subscribes the Rx chain for sendActiveNo. The loading callback fires on subscribe in
 * the calling thread. Results move to the main thread, errors are logged then delivered, and
 * ActivateSubscriber reports to the view.
 */
package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;

public class ActivateRequest implements ActivateApi<BaseResult> {

    @Override
    public Subscription send(DataView<BaseResult> view, String phone) {

        return ApiClient.getDefaultClient().sendActiveNo(phone).doOnSubscribe(new ActivateStartAction(this, view))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ActivateErrorHandler(this))
                .subscribe(new ActivateSubscriber(this, view));
    }
}
