/*
 * Final subscriber for BaseResultApiRequest, passing each BaseResult to the DataView's showData.
 * Completion and errors do nothing here, so the DataView gets no completion or error call; errors
 * are only logged earlier, by BaseResultErrorAction.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

class BaseResultSubscriber extends Subscriber {

    final BaseResultApiRequest mOwner;
    final DataView mCallback;

    BaseResultSubscriber(BaseResultApiRequest owner, DataView callback) {
        this.mOwner = owner;
        this.mCallback = callback;
    }

    @Override
    public void onNext(Object item) {
        deliverResult((BaseResult) item);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * 返回结果
     *
     * @param result
     */
    public void deliverResult(BaseResult result) {
        mCallback.showData(result);
    }
}
