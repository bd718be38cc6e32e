/*
 * Logs the throwable seen by placeOrder's doOnError step; the error is not consumed and still
 * reaches OrderPlaceSubscriber.onError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class OrderSubmitErrorLogger implements Action1 {

        final  OrderRepository repository;

        OrderSubmitErrorLogger(  OrderRepository repository ) {
            this.repository = repository;
        }

        @Override
        public void call( Object o) {
            logError( (Throwable)o );
        }

        public void logError( Throwable e){
            // toString already includes the localized message, so that text appears twice in each
            // log line.
            LogUtil.e("错误时处理："+e+" --- "+e.getLocalizedMessage());

        }
    }
