/*
 * doOnSubscribe hook of the cancel chain; its call does nothing.
 */
package com.sw.huomadianjing.module.competition.request;

import rx.functions.Action0;

class CancelStartAction implements Action0 {
    final CancelApiImpl api;

    CancelStartAction(CancelApiImpl api) {
        this.api = api;
    }

    @Override
    public void call() {
    }
}
