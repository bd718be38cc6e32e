/*
 * Delivers the exchange request's outcome to the DataView: each result is logged and passed to
 * showData, completion calls onComplete, and an error passes only its localized message to
 * showError.
 */
package com.sw.huomadianjing.module.request;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;

import rx.Subscriber;

class BaseResultSubscriber extends Subscriber<BaseResult> {
    final BaseResultLoader loader;
    final DataView callback;

    BaseResultSubscriber(BaseResultLoader loader, DataView callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }

    /**
     * Under the Rx contract onCompleted does not follow onError, so the view sees either showError
     * or onComplete, never both.
     */
    @Override
    public void onError(Throwable throwable) {
        callback.showError(throwable.getLocalizedMessage());
    }

    @Override
    public void onNext(BaseResult data) {
        deliverResult(data);
    }

    public void deliverResult(final BaseResult result) {
        LogUtil.e(result.toString());
        callback.showData(result);
    }
}
