/*
 * Contract for loading server data for an int id into a DataView.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface ServerLoader<T> {
    Subscription load(DataView<T> callback,int id);
}
