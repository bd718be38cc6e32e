package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.bf;
import rx.dz;

/**
 * Requests a verification code for a phone plus a type value; the chain otherwise matches
 * ActivateRequest.
 */
public class ActivateByTypeRequest implements ActivateByTypeApi<BaseResult> {
    public dz send(DataView<BaseResult> view, String phone, int type) {
        bf<BaseResult> observable = ApiClient.getDefaultClient().getVerfifyCodeByType(phone, type);

        return observable
                .b(new ActivateByTypeStartAction(this, view))
                .d(rx.a.b.a_2.a())
                .b(new ActivateByTypeErrorHandler(this))
                .b(new ActivateByTypeSubscriber(this, view));
    }
}
