/*
 * Maps each Long tick of an RxJava stream to the count left out of 2 for SubmitActivity.
 */
package com.sw.huomadianjing.module.prize.ui;

import rx.functions.Func1;

class CountdownMapper implements Func1 {
    final SubmitActivity activity;

    CountdownMapper(SubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object x) {
        return toRemaining((Long) x);
    }

    public Integer toRemaining(Long increment) {
        // Ticks 0, 1 and 2 give 2, 1 and 0; any tick above 2 gives a negative count.
        return Integer.valueOf(2 - increment.intValue());
    }
}
