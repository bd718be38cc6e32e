/*
 * Receives the BaseResult emitted on the main thread and hands it to the DataView, or passes the
 * error's localized message to showError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;

import rx.Subscriber;

class BaseResultSubscriber extends Subscriber {

        final  BaseResultLoader loader;
        final DataView callback;

        BaseResultSubscriber( BaseResultLoader loader, final DataView callback ) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void onNext(  Object o) {
            // The raw Subscriber gets Object; a non-BaseResult item makes this cast throw, and the
            // wrapper that subscribe adds sends that exception to onError.
            deliver( (BaseResult)o );
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(  Throwable e) {
            callback.showError(e.getLocalizedMessage());
        }

        public void deliver(BaseResult result) {
           callback.showData(result);

        }
    }
