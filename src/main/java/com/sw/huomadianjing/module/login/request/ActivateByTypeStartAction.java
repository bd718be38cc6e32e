/*
 * Action run by doOnSubscribe that tells the callback to show loading. It sits before observeOn,
 * so it runs on the thread that called send, not on the main thread.
 */
package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class ActivateByTypeStartAction implements Action0 {

    final ActivateByTypeRequest owner;

    final DataView<BaseResult> callback;

    ActivateByTypeStartAction(final ActivateByTypeRequest owner, DataView<BaseResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }


}
