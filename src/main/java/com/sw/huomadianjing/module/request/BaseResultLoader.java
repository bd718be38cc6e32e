/*
 * Sends one prize-exchange request through the default ApiClient and routes its outcome to a
 * DataView. The returned Subscription lets the caller cancel the request.
 */
package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BaseResultLoader implements BaseLoader<BaseResult> {
    @Override
    public Subscription load(DataView<BaseResult> callback,
                   int uid,
                   int type,
                   String p,
                   String k,
                   String game,
                   String betType,
                   String betInfo,
                   String score,
                   String coins,
                   String shuifei,
                   String type_3,
                   String isDan,
                   String lotteryCode,
                   String times,
                   String betParam,
                   String token) {
        // Order matters: doOnSubscribe shows loading on the subscribing thread, observeOn moves
        // results and errors to the Android main thread, doOnError logs before
        // BaseResultSubscriber reports the error to the view, and subscribe starts the request.
        return ApiClient.getDefaultClient()
                .exchangePrize(uid, type, p, k,
                        game, betType, betInfo, score, coins, shuifei,
                        type_3, isDan, lotteryCode, times, betParam, token)
                .doOnSubscribe(new BaseResultShowLoadingAction(this, callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new BaseResultErrorLogger(this))
                .subscribe(new BaseResultSubscriber(this, callback));
    }
}
