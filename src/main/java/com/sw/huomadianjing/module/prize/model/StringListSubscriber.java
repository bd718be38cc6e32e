package com.sw.huomadianjing.module.prize.model;

import java.util.List;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

/**
 * Passes each mapped list to the callback, and errors to its showError. Completion is dropped here,
 * so the callback gets no onComplete from this subscriber.
 */
class StringListSubscriber extends Subscriber {
    final StringListFetcher fetcher;
    final DataView callback;

    StringListSubscriber(StringListFetcher fetcher, DataView<List<String>> callback) {

        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        callback.showError(e.getLocalizedMessage());
    }

    @Override
    public void onNext(Object o) {
        // Values have already been mapped to a List by ServerDataMapper.
        onData((List) o);
    }

    public void onData(List<String> data) {
        callback.showData(data);
    }
}
