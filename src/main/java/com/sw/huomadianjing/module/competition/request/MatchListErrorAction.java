package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

class MatchListErrorAction implements rx.functions.Action1 {
    final MatchListRequest owner;

    MatchListErrorAction(com.sw.huomadianjing.module.competition.request.MatchListRequest owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void call(Object throwable) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        this.logError(((Throwable) throwable));
    }

    /**
     * Only logs; the subscriber tells the view. A null e throws NullPointerException at
     * getLocalizedMessage.
     */
    public void logError(Throwable e) {
        LogUtil.e("\u9519\u8bef\u65f6\u5904\u7406\uff1a" + e + " --- " + e.getLocalizedMessage());
    }
}
