/*
 * Builds and subscribes the Rx chain for sendBindMobileCode. showLoading fires on subscribe in the
 * thread that called send. Results and errors then move to the Android main thread, errors are
 * logged before delivery, and ActivateByTypeSubscriber reports to the view.
 */
package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;

public class ActivateByTypeRequest implements ActivateByTypeApi<BaseResult> {
    public Subscription send(DataView<BaseResult> view, String phone, int type) {
        return ApiClient.getDefaultClient().sendBindMobileCode(phone, type)
                .doOnSubscribe(new ActivateByTypeStartAction(this, view))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new ActivateByTypeErrorHandler(this))
                .subscribe(new ActivateByTypeSubscriber(this, view));
    }
}
