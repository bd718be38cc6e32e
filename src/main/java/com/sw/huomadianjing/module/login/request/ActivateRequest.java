package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.bf;
import rx.dz;

/**
 * Requests a verification code for one phone number and reports loading, completion and errors to
 * the given view.
 */
public class ActivateRequest implements ActivateApi<BaseResult> {

    @Override
    public dz send(DataView<BaseResult> view, String phone) {

        bf<BaseResult> observable = ApiClient.getDefaultClient().getVerifyCode(phone);
        return observable.b(new ActivateStartAction(this, view))
                .d(rx.a.b.a_2.a())
                .b(new ActivateErrorHandler(this))
                .b(new ActivateSubscriber(this, view));
    }
}
