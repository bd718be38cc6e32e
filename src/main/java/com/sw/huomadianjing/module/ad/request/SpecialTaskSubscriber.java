/*
 * Subscriber for TaskPagedSource that passes each SpecialTaskResult to the DataView's showData.
 * Completion and errors do nothing here, so this class never gives the view a completion or error
 * call.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.bean.SpecialTaskResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

class SpecialTaskSubscriber extends Subscriber {

    final TaskPagedSource mOwner;
    final DataView mCallback;

    SpecialTaskSubscriber(TaskPagedSource owner, DataView callback) {
        this.mOwner = owner;
        mCallback = callback;
    }

    @Override
    public void onNext(Object item) {
        deliverResult((SpecialTaskResult) item);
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
    public void deliverResult(SpecialTaskResult result) {
        mCallback.showData(result);
    }
}
