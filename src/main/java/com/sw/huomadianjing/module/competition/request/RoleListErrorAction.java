package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class RoleListErrorAction implements Action1 {
    final RoleListRequest owner;

    RoleListErrorAction(com.sw.huomadianjing.module.competition.request.RoleListRequest owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void call(Object throwable) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        this.logError(((Throwable) throwable));
    }

    /**
     * Only logs; the subscriber tells the view. A null argument throws NullPointerException at
     * getLocalizedMessage.
     */
    public void logError(Throwable e) {
        LogUtil.e("错误时处理：" + e + " --- " + e.getLocalizedMessage());
    }
}
