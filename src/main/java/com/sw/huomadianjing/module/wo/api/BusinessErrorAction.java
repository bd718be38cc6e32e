/*
 * Logs failures of TwoStringRequestImpl's queryBusiness call; it runs through doOnError after
 * observeOn, so on the main thread, before BusinessSubscriber.onError.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class BusinessErrorAction implements Action1
{
    final TwoStringRequestImpl owner;
    
    BusinessErrorAction(TwoStringRequestImpl twoStringRequest)
    {
        this.owner = twoStringRequest;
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
