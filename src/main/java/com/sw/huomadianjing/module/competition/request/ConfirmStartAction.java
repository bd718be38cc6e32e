/*
 * doOnSubscribe hook of the confirm chain; its call does nothing.
 */
package com.sw.huomadianjing.module.competition.request;

import rx.functions.Action0;

class ConfirmStartAction implements Action0 {
    final ConfirmApiImpl api;

    ConfirmStartAction(ConfirmApiImpl api) {
        this.api = api;
    }

    @Override
    public void call() {
    }
}
