/*
 * Logs failures of SignSuccessRequestImpl's signIn call; doOnError runs it on the main thread,
 * before SignSuccessSubscriber.onError reports the error text to the view.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class SignSuccessErrorAction implements Action1
{
    final SignSuccessRequestImpl owner;
    
    SignSuccessErrorAction(SignSuccessRequestImpl signSuccessRequest)
    {
        this.owner = signSuccessRequest;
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
