/*
 * Maps each Long tick to the seconds left out of three, for the splash countdown: tick 0 gives 3,
 * tick 3 gives 0.
 */
package com.sw.huomadianjing.module;

import rx.functions.Func1;

class CountdownMapper implements Func1<Long, Integer> {
    final SplashActivity activity;

    CountdownMapper(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer call(Long data) {
        return performTransform(data);
    }

    public Integer performTransform(final Long data) {
        return 3 - data.intValue();
    }
}
