/*
 * Error hook for ScheduleRequest.fetchResults that both shows the error on the view and logs it.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action1;

class ResultsErrorAction implements Action1 {
    final ScheduleRequest owner;
    final DataView callback;

    ResultsErrorAction(ScheduleRequest arg1, DataView arg2) {
        super();
        this.owner = arg1;
        this.callback = arg2;
        return;
    }

    @Override
    public void call(Object arg1) {
        this.reportError(((Throwable) arg1));
        return;
    }

    public void reportError(Throwable arg2) {
        // Sends getMessage first; ResultsSubscriber.onError then calls showError again with
        // getLocalizedMessage, so the view gets two calls per error.
        this.callback.showError(arg2.getMessage());
        LogUtil.e("错误时处理：" + arg2 + " --- " + arg2.getLocalizedMessage());
        return;
    }
}
