/*
 * Logs the throwable seen by CityPickLoader's doOnError step; it only logs, so the error continues
 * through the map step to CityPickSubscriber.onError.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class CityPickErrorLogger implements Action1 {

        final  CityPickLoader loader;

        CityPickErrorLogger(  CityPickLoader loader ) {
            this.loader = loader;
        }

        @Override
        public void call( Object o) {
            logError( (Throwable)o );
        }

        public void logError( Throwable e){
            LogUtil.e("错误时处理："+e+" --- "+e.getLocalizedMessage());

        }
    }
