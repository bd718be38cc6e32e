/*
 * End subscriber of the match-ranking chain: each BaseResult goes to the view's showData and an
 * error's localized message to showError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;

class MatchListSubscriber extends rx.Subscriber
{
    final MatchListRequest owner;

    final com.sw.huomadianjing.callback.DataView callback;

    MatchListSubscriber(com.sw.huomadianjing.module.competition.request.MatchListRequest owner, com.sw.huomadianjing.callback.DataView callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(Object result) {
        // An item that is not a BaseResult fails this cast.
        this.deliverResult(((BaseResult) result));
    }

    /**
     * Completion is not passed on, so the view gets no completion call for this request.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.callback.showError(e.getLocalizedMessage());
    }

    public void deliverResult(com.sw.huomadianjing.bean.BaseResult result) {
        this.callback.showData(result);
    }
}
