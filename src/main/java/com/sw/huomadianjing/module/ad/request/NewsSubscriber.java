/*
 * Final subscriber of NewsPagedRequest: each NewsBean goes to showData, and completion calls the
 * DataView's onComplete. onError is empty; errors reach the view only through NewsErrorAction,
 * which runs earlier in the chain.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.bean.NewsBean;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

class NewsSubscriber extends Subscriber {

    final NewsPagedRequest mOwner;
    final DataView mCallback;

    NewsSubscriber(NewsPagedRequest owner, DataView callback) {
        this.mOwner = owner;
        this.mCallback = callback;
    }

    @Override
    public void onNext(Object item) {
        deliverNews((NewsBean) item);
    }

    @Override
    public void onCompleted() {
        mCallback.onComplete();
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * 返回结果
     *
     * @param result
     */
    public void deliverNews(NewsBean result) {
        mCallback.showData(result);
    }
}
