/*
 * Logs failures of StringRequestImpl's getPatchVersion call; this log is the only record of such a
 * failure, since PatchDownloadSubscriber.onError is empty.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class StringRequestErrorAction implements Action1
{
    final StringRequestImpl owner;
    
    StringRequestErrorAction(StringRequestImpl owner)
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
