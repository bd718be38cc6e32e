/*
 * Runs on the main thread, after RoleListErrorAction has logged any error.
 */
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

    RoleListSubscriber(RoleListRequest owner, DataView callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Passes only the localized message; RoleListErrorAction never calls the view, so this is
        // the single error report.
        callback.showError(e.getLocalizedMessage());
    }

    @Override
    public void onNext(Object role) {
        // Items must be WZRYRole; any other type fails the cast.
        this.deliverResult(((WZRYRole) role));
    }

    public void deliverResult(WZRYRole role) {
        this.callback.showData(role);
    }
}
