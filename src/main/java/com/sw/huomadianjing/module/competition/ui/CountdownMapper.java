/*
 * Rx mapping function for the apply-competition screen that turns an elapsed tick count into a
 * remaining count.
 */
package com.sw.huomadianjing.module.competition.ui;

import rx.functions.Func1;

class CountdownMapper implements Func1 {
    final ApplayCompetitionActivity activity;

    CountdownMapper(ApplayCompetitionActivity applayCompetitionActivity) {
        super();
        this.activity = applayCompetitionActivity;
    }

    @Override
    public Object call(Object value) {
        return toRemaining((Long)value);
    }

    /**
     * Counts down from 2: ticks 0, 1 and 2 give 2, 1 and 0, and later ticks go negative.
     */
    public Integer toRemaining(Long value) {
       return 2 - value.intValue();
    }

    
}
