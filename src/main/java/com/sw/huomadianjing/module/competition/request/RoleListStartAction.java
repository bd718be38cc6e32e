/*
 * Subscribe-time hook for RoleListRequest that calls showLoading before refreshRole's request
 * starts.
 */
package com.sw.huomadianjing.module.competition.request;

import rx.functions.Action0;

class RoleListStartAction implements Action0 {
    final RoleListRequest owner;
    final com.sw.huomadianjing.callback.DataView callback;

    RoleListStartAction(com.sw.huomadianjing.module.competition.request.RoleListRequest owner, com.sw.huomadianjing.callback.DataView callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void call() {
        // It is placed before observeOn, but doOnSubscribe runs on the subscribing thread either
        // way.
        this.callback.showLoading();
    }
}
