/*
 * Logs failures of SignRequestImpl's getUserSignInfo call; it sits after observeOn, so it runs on
 * the main thread before SignSubscriber.onError.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class SignErrorAction implements Action1
{
    final SignRequestImpl owner;
    
    SignErrorAction(SignRequestImpl owner)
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
