package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class RoleListErrorAction implements Action1 {
    final RoleListRequest owner;

    RoleListErrorAction(com.sw.huomadianjing.module.competition.request.RoleListRequest arg1) {
        super();
        this.owner = arg1;
        return;
    }

    @Override
    public void call(Object arg1) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        this.logError(((Throwable) arg1));
        return;
    }

    /**
     * Only logs; the view is not told. A null argument throws NullPointerException at
     * getLocalizedMessage.
     */
    public void logError(Throwable arg2) {
        LogUtil.e("错误时处理：" + arg2 + " --- " + arg2.getLocalizedMessage());
        return;
    }
}
