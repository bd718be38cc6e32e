/*
 * doOnSubscribe hook of the checkUserApply chain; its call does nothing.
 */
package com.sw.huomadianjing.module.competition.request;

import rx.functions.Action0;

class QueryStartAction implements Action0 {
    final QueryApiImpl api;

    QueryStartAction(QueryApiImpl api) {
        this.api = api;
    }

    @Override
    public void call() {
    }
}
