/*
 * Logs failures of RefreshRequestImpl's refreshAccessToken call; doOnError runs it on the main
 * thread, just before RefreshSubscriber passes the error text to the view.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class RefreshErrorAction implements Action1
{
    final RefreshRequestImpl owner;
    
    RefreshErrorAction(RefreshRequestImpl owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void call(Object value)
    {
        logError((Throwable) value);
    }
    
    public void logError(Throwable err)
    {
        LogUtil.e("错误时处理：" + err + " --- " + err.getLocalizedMessage());
    }
}
