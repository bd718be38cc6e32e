/*
 * Receives the sorted exchange entries as one list, hands it to the DataView, then signals
 * completion. An error is shown as the throwable's string and its localized message on separate
 * lines.
 */
package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.ExchangeList;

import java.util.List;

import rx.Subscriber;

class ExchangeListSubscriber extends Subscriber<List<ExchangeList.DataEntity.ListEntity.ExchangeEntity>> {
    final ExchangeLoaderImpl loader;
    final DataView callback;

    ExchangeListSubscriber(ExchangeLoaderImpl loader, DataView callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        // Example: an IOException with message timeout is shown as java.io.IOException: timeout, a
        // newline, then timeout.
        callback.showError(throwable + "\n" + throwable.getLocalizedMessage());
    }

    @Override
    public void onNext(List<ExchangeList.DataEntity.ListEntity.ExchangeEntity> data) {
        deliverExchanges(data);
    }

    public void deliverExchanges(List<ExchangeList.DataEntity.ListEntity.ExchangeEntity> exchanges) {
        callback.showData(exchanges);
    }
}
