/*
 * Logs failures of IdRequestImpl's getVipExpTime call through doOnError, before
 * BaseResultSubscriber.onError; the line joins the prefix, the Throwable and its localized
 * message.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class IdErrorAction implements Action1
{
    final IdRequestImpl owner;
    
    IdErrorAction(IdRequestImpl owner)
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
