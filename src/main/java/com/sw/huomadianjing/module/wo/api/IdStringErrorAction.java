/*
 * Logs failures of IdStringRequestImpl's refreshDeviceToken call; doOnError runs it on the main
 * thread just before IdStringSubscriber reports the error to the view.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class IdStringErrorAction implements Action1
{
    final IdStringRequestImpl owner;
    
    IdStringErrorAction(IdStringRequestImpl idStringRequest)
    {
        this.owner = idStringRequest;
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
