package com.sw.huomadianjing.module.login.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.b.b;

/**
 * Puts the view into its loading state when the code request chain runs this action.
 */
class ActivateStartAction implements b {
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
