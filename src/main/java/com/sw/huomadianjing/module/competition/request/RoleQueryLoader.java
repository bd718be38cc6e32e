package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface RoleQueryLoader<T> {
    /**
     * Takes the QQ login cookies, then the match ID and the user ID.
     */
    Subscription load(DataView<T> callback,String cookies,int matchId,int userId);
}
