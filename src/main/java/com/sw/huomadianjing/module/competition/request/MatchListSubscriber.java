package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;

/**
 * Passes each result to the view. Completion and errors do nothing here, so this class never tells
 * the view to stop loading or show an error.
 */
class MatchListSubscriber extends rx.Subscriber
{
    final MatchListRequest owner;

    final com.sw.huomadianjing.callback.DataView callback;

    MatchListSubscriber(com.sw.huomadianjing.module.competition.request.MatchListRequest arg1, com.sw.huomadianjing.callback.DataView arg2) {
        super();
        this.owner = arg1;
        this.callback = arg2;
        return;
    }

    @Override
    public void onNext(Object arg1) {
        // Any item that is not a BaseResult throws ClassCastException. A null item passes the cast
        // and reaches showData as null.
        this.deliverResult(((BaseResult) arg1));
        return;
    }

    @Override
    public void onCompleted() {
        return;
    }

    @Override
    public void onError(Throwable arg0) {
        return;
    }

    public void deliverResult(com.sw.huomadianjing.bean.BaseResult arg1) {
        this.callback.showData(arg1);
        return;
    }
}
