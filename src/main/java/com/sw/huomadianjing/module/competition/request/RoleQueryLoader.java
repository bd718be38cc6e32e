package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface RoleQueryLoader<T> {
    /**
     * The argument order is name, area, rals, unlike RoleLoader's name, rals, area.
     */
    Subscription load(DataView<T> callback,String name,int area,int rals);
}
