/*
 * Contract for a role lookup by name, rals and area, delivered to a DataView.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface RoleLoader<T> {
    Subscription load(DataView<T> callback,String name,int rals,int area);
}
