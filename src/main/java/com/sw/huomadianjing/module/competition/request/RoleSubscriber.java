/*
 * Passes the WZRYRole emitted on the main thread to the DataView, or the error's localized message
 * to showError; completion is ignored.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.WZRYRole;

import rx.Subscriber;

class RoleSubscriber extends Subscriber {

        final  RoleLoaderImpl loader;
        final DataView callback;

        RoleSubscriber( RoleLoaderImpl loader, final DataView callback ) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void onNext(  Object o) {
            // The cast fails for any other item type, and the wrapper that subscribe adds then
            // reports it through onError.
            deliver( (WZRYRole)o );
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(  Throwable e) {
            callback.showError(e.getLocalizedMessage());
        }

        public void deliver( WZRYRole role) {
            callback.showData(role);

        }
    }
