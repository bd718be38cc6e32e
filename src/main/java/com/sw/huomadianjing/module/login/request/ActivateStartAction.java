/*
 * Action run by doOnSubscribe that tells the callback to show loading. It runs before observeOn in
 * the chain, so it executes on the thread that called send.
 */
package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class ActivateStartAction implements Action0 {
    final ActivateRequest owner;
    final DataView<BaseResult> callback;

    ActivateStartAction(ActivateRequest owner, DataView<BaseResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void call() {
        callback.showLoading();
    }
}
