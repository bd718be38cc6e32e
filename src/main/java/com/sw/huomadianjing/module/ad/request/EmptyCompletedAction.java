/*
 * Action for TaskPagedSource whose call does nothing; it only keeps its owner.
 */
package com.sw.huomadianjing.module.ad.request;

import rx.functions.Action0;

class EmptyCompletedAction implements Action0 {

    final TaskPagedSource mOwner;

    EmptyCompletedAction(TaskPagedSource owner) {
        this.mOwner = owner;
    }

    @Override
    public void call() {
    }
}
