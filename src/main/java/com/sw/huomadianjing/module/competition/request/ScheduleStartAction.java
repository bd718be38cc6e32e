/*
 * Subscribe-time hook of fetchSchedule that puts the view into its loading state.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class ScheduleStartAction implements Action0 {
    final ScheduleRequest owner;
    final DataView callback;

    ScheduleStartAction(ScheduleRequest arg1, DataView arg2) {
        super();
        this.owner = arg1;
        this.callback = arg2;
        return;
    }

    @Override
    public void call() {
        // Although doOnSubscribe follows observeOn in the chain, this runs on the thread that
        // subscribes.
        this.callback.showLoading();
        return;
    }
}
