/*
 * doOnSubscribe hook of the competition-list chain: calls showLoading on the view as the chain is
 * subscribed, before the page request answers.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class CompetitionListStartAction implements Action0 {
    final CompetitionListApiImpl api;
    final DataView callback;

    CompetitionListStartAction(CompetitionListApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
