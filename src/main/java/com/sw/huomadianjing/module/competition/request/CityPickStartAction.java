/*
 * Shows the callback's loading state when CityPickLoader's chain is subscribed; it sits above
 * observeOn, so it runs on the subscribing thread.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class CityPickStartAction implements Action0 {

        final CityPickLoader loader;
        final DataView callback;

        CityPickStartAction(  CityPickLoader loader ,final DataView callback) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void call() {
          callback.showLoading();

        }
    }
