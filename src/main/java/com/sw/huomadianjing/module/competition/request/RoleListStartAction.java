package com.sw.huomadianjing.module.competition.request;

import rx.functions.Action0;

class RoleListStartAction implements Action0 {
    final RoleListRequest owner;
    final com.sw.huomadianjing.callback.DataView callback;

    RoleListStartAction(com.sw.huomadianjing.module.competition.request.RoleListRequest arg1, com.sw.huomadianjing.callback.DataView arg2) {
        super();
        this.owner = arg1;
        this.callback = arg2;
        return;
    }

    @Override
    public void call() {
        // Runs on whatever thread invokes call(); nothing here changes threads.
        this.callback.showLoading();
        return;
    }
}
