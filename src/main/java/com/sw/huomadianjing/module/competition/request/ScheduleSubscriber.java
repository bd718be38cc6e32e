/*
 * Final subscriber of fetchSchedule: each BaseResult goes to showData, errors go to showError, and
 * completion is not passed on.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

class ScheduleSubscriber extends Subscriber
{
    final ScheduleRequest owner;
    final DataView callback;

    ScheduleSubscriber(ScheduleRequest arg1, DataView arg2) {
        super();
        this.owner = arg1;
        this.callback = arg2;
        return;
    }

    @Override
    public void onCompleted() {
        return;
    }

    @Override
    public void onError(Throwable arg0) {
        // By the time this runs, ScheduleErrorAction has already called showError with getMessage.
        this.callback.showError(arg0.getLocalizedMessage());
        return;
    }

    @Override
    public void onNext(Object arg1) {
        // An item that is not a BaseResult fails this cast and is sent on to onError.
        this.deliverResult(((BaseResult) arg1));
        return;
    }

    public void deliverResult(BaseResult arg1) {
        this.callback.showData(arg1);
        return;
    }
}
