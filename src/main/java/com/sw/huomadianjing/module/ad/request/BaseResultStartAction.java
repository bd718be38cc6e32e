/*
 * Subscribe hook for BaseResultApiRequest whose call does nothing; it only keeps its owner.
 */
package com.sw.huomadianjing.module.ad.request;

import rx.functions.Action0;

class BaseResultStartAction implements Action0 {

    final BaseResultApiRequest mOwner;

    BaseResultStartAction(BaseResultApiRequest owner) {
        this.mOwner = owner;
    }

    @Override
    public void call() {
    }
}
