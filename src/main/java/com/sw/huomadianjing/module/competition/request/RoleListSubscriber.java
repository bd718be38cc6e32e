package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

/**
 * Delivers WZRYRole items to the view and errors to its showError. Completion is ignored here.
 */
class RoleListSubscriber extends Subscriber
{
    final RoleListRequest owner;

    final DataView callback;

    RoleListSubscriber(RoleListRequest arg1, DataView arg2) {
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
        callback.showError(arg0.getLocalizedMessage());
    }

    @Override
    public void onNext(Object arg1) {
        // Items must be WZRYRole, not BaseResult; anything else throws ClassCastException.
        this.deliverResult(((WZRYRole) arg1));
        return;
    }

    public void deliverResult(WZRYRole arg1) {
        this.callback.showData(arg1);
        return;
    }
}
