/*
 * Terminal subscriber for the task-completion request that passes every emitted SpecialTaskResult
 * to the DataView's showData.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.SpecialTaskResult;

import rx.Subscriber;

class TaskSubscriber extends Subscriber {
    final TaskPagedSource source;
    final DataView callback;

    TaskSubscriber(TaskPagedSource pagedSource, DataView callback) {
        super();
        this.source = pagedSource;
        this.callback = callback;
    }

    /**
     * Completion is ignored, so the callback's onComplete never runs for this request.
     */
    @Override
    public void onCompleted() {

    }

    /**
     * A failure only reaches TaskErrorAction's log, and the view gets no error call.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Object object) {
        deliver((SpecialTaskResult) object);
    }

    public void deliver(SpecialTaskResult result) {
        callback.showData(result);
    }
}
