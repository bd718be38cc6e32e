/*
 * RxJava Action0 for SubmitActivity whose call does nothing when invoked.
 */
package com.sw.huomadianjing.module.prize.ui;

import rx.functions.Action0;

class EmptyAction implements Action0 {
    final SubmitActivity activity;

    EmptyAction(SubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
    }
}
