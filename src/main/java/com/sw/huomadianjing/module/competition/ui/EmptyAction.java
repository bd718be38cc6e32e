/*
 * No-op Action0 for the apply-competition screen; it stores the activity, but call does nothing.
 */
package com.sw.huomadianjing.module.competition.ui;

import rx.functions.Action0;

class EmptyAction implements Action0 {
    final ApplayCompetitionActivity activity;
    EmptyAction(ApplayCompetitionActivity applayCompetitionActivity) {
        this.activity = applayCompetitionActivity;
    }

    @Override
    public void call() { }

    
}
