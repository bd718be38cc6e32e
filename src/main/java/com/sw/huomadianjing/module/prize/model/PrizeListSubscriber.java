/*
 * Delivers prize results to a DataView. A non-null PrizeList passes its data field to showData,
 * completion calls onComplete, and errors arrive as text.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.PrizeList;

import rx.Subscriber;

class PrizeListSubscriber extends Subscriber {
    final PrizeListFetcher fetcher;
    final DataView callback;

    PrizeListSubscriber(PrizeListFetcher fetcher, DataView callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // The error text puts the throwable's string form and its localized message on two lines.
        callback.showError(e + "\n" + e.getLocalizedMessage());
    }

    @Override
    public void onNext(Object o) {
        onPrizeList((PrizeList) o);
    }

    public void onPrizeList(PrizeList prizeList) {
        // A null list is dropped, so the view gets no showData for it.
        if (prizeList != null) {
            callback.showData(prizeList.data);
        }
    }
}
