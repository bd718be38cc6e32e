package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

/**
 * Forwards BaseResult items to the view. Completion and errors are ignored here, so the view
 * receives only data from this class.
 */
class RankFilterSubscriber extends Subscriber
{
    final RankFilterRequest owner;
    final DataView callback;

    RankFilterSubscriber(RankFilterRequest arg1, DataView arg2) {
        super();
        this.owner = arg1;
        this.callback = arg2;
    }

    @Override
    public void onCompleted() {
        return;
    }

    @Override
    public void onError(Throwable arg0) {
        return;
    }

    @Override
    public void onNext(Object arg1) {
        // Any item that is not a BaseResult throws ClassCastException.
        this.deliverResult(((BaseResult)arg1));
        return;
    }

    public void deliverResult(BaseResult arg1) {
        this.callback.showData(arg1);
        return;
    }
}
