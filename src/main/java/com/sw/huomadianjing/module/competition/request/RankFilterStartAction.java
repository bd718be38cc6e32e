/*
 * Subscribe-time hook for RankFilterRequest that tells the view to show loading before
 * bindGameAccount's request begins.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class RankFilterStartAction implements Action0 {
    final RankFilterRequest owner;
    final DataView callback;

    RankFilterStartAction(RankFilterRequest owner, DataView callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void call() {
        // Called on the subscribing thread, not on the main-thread scheduler.
        this.callback.showLoading();
    }
}
