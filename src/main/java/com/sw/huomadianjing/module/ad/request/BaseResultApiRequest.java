package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.view.DataView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BaseResultApiRequest implements ApiRequest<BaseResult> {

    @Override
    public Subscription request(DataView<BaseResult> dataView, String url, String captcha) {
        // url and captcha go unchanged to resetPassword. Results reach dataView through
        // BaseResultSubscriber.
        return ApiClient.getDefaultClient()
                .resetPassword(url, captcha)
                .b(new BaseResultStartAction(this))
                .d(AndroidSchedulers.mainThread())
                .b(new BaseResultErrorAction(this))
                .b(new BaseResultSubscriber(this, dataView));
    }

}
