/*
 * Starts the paged prize request for a user and ties its lifecycle to a DataView.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.PrizeList;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PrizeListFetcher implements PagedListFetcher<PrizeList.DataEntity> {


    @Override
    public Subscription fetch(DataView<PrizeList.DataEntity> callback, int userId, int page, int pageSize) {
        Observable select = ApiClient.getDefaultClient().getWinPrizes(userId, page, pageSize);
        // Subscribing here starts the request at once. Loading is shown on subscribe, and results
        // move to the Android main thread. Errors are logged there and then handed to
        // PrizeListSubscriber.
        return select
                .doOnSubscribe(new PrizeStartAction(this, callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new PrizeErrorLogger(this))
                .subscribe(new PrizeListSubscriber(this, callback));
    }
}
