/*
 * Builds the notice request chain and hands back its Subscription, which the caller can
 * unsubscribe. observeOn moves the later steps to the main thread, so both the error log and the
 * subscriber run there. The start hook placed before observeOn does nothing.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BaseResultApiRequest implements ApiRequest<BaseResult> {

    @Override
    public Subscription request(DataView<BaseResult> dataView, String city, String lastCheckTime) {
        // Only lastCheckTime is sent; city is not. Results reach dataView through
        // BaseResultSubscriber.
        return ApiClient.getDefaultClient()
                .getNewNotices(lastCheckTime)
                .doOnSubscribe(new BaseResultStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new BaseResultErrorAction(this))
                .subscribe(new BaseResultSubscriber(this, dataView));
    }

}
