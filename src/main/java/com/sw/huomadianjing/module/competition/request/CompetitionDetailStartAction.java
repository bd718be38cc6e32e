/*
 * doOnSubscribe hook of the match-detail chain: calls showLoading on the view when the chain is
 * subscribed, before the request answers.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class CompetitionDetailStartAction implements Action0 {
    final CompetitionDetailApiImpl api;
    final DataView callback;

    CompetitionDetailStartAction(CompetitionDetailApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
