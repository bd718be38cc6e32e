/*
 * Final receiver of setNoticeSwitch, forwarding each BaseResult and any error text to the view on
 * the main thread; onCompleted is empty, so the view never gets onComplete from here.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;

import rx.Subscriber;

class PagedBaseSubscriber extends Subscriber
{
    final PagedBaseRequestImpl owner;
    final DataView callback;
    
    PagedBaseSubscriber(PagedBaseRequestImpl pagedBaseRequest, DataView callback)
    {
        this.owner = pagedBaseRequest;
        this.callback = callback;
    }
    
    @Override
    public void onNext(Object value)
    {
        deliver((BaseResult) value);
    }
    
    public void deliver(BaseResult data)
    {
        callback.showData(data);
    }
    
    @Override
    public void onCompleted()
    {
    }
    
    @Override
    public void onError(Throwable err)
    {
        // Error text is the Throwable, a newline, then its localized message.
        callback.showError(err + "\n" + err.getLocalizedMessage());
    }
}
