/*
 * Action1 that casts its argument to Throwable and logs its toString and localized message through
 * LogUtil.e; a non-Throwable argument fails the cast.
 */
package com.sw.huomadianjing.module.competition.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class ServerErrorLogger implements Action1 {

        final  EnrollApiImpl impl;

        ServerErrorLogger(  EnrollApiImpl impl ) {
            this.impl = impl;
        }

        @Override
        public void call( Object o) {
            logError( (Throwable)o );
        }

        public void logError( Throwable e){
            LogUtil.e("错误时处理："+e+" --- "+e.getLocalizedMessage());

        }
    }
