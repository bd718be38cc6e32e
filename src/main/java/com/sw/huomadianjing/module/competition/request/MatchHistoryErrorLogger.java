/*
 * Logs the throwable seen by MatchHistoryLoaderImpl's doOnError step; logging does not consume it,
 * so MatchHistorySubscriber.onError still receives the same error.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class MatchHistoryErrorLogger implements Action1 {

        final  MatchHistoryLoaderImpl loader;

        MatchHistoryErrorLogger(  MatchHistoryLoaderImpl loader ) {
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
