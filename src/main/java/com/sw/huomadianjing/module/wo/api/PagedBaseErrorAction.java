/*
 * Logs failures of PagedBaseRequestImpl's setNoticeSwitch call; it runs through doOnError on the
 * main thread before PagedBaseSubscriber.onError reaches the view.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class PagedBaseErrorAction implements Action1
{
    final PagedBaseRequestImpl owner;
    
    PagedBaseErrorAction(PagedBaseRequestImpl pagedBaseRequest)
    {
        this.owner = pagedBaseRequest;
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
