/*
 * Error hook that AccountInfoRequestImpl.subscribe runs through doOnError on the main thread, just
 * before AccountInfoSubscriber.onError, to log the failure.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class AccountInfoErrorAction implements Action1
{
    final AccountInfoRequestImpl owner;
    
    AccountInfoErrorAction(AccountInfoRequestImpl owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void call(Object value)
    {
        // The cast holds because doOnError hands this action only Throwables.
        logError((Throwable) value);
    }
    
    public void logError(Throwable err)
    {
        LogUtil.e("错误时处理：" + err + " --- " + err.getLocalizedMessage());
    }
}
