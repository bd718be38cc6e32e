/*
 * Terminal subscriber for the notice request that sends each emitted NoticeBean to showData and
 * sends completion to onComplete.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.NoticeBean;

import rx.Subscriber;

class NoticeSubscriber extends Subscriber {
    final NoticePagedSource source;
    final DataView callback;

    NoticeSubscriber(NoticePagedSource pagedSource, DataView callback) {
        super();
        this.source = pagedSource;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }

    /**
     * Errors have already been reported by NoticeErrorAction in doOnError, so nothing more is done
     * here.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Object object) {
        // The raw Subscriber type makes this cast necessary, and it assumes the request emits only
        // NoticeBean.
        deliver((NoticeBean) object);
    }

    public void deliver(NoticeBean model) {
        callback.showData(model);
    }
}
