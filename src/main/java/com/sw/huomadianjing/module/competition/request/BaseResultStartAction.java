/*
 * Shows the callback's loading state when BaseResultLoader's chain is subscribed; it sits above
 * observeOn, so it runs on the thread that calls subscribe.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class BaseResultStartAction implements Action0 {

        final  BaseResultLoader loader;
        final  DataView callback;

        BaseResultStartAction(  BaseResultLoader loader, final DataView callback ) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void call() {
            callback.showLoading();
        }
    }
