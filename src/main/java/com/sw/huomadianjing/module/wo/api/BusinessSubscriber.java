/*
 * Final receiver of the queryBusiness request, casting each value to BusinessBean and passing it,
 * the completion and any failure to the view.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BusinessBean;

import rx.Subscriber;

class BusinessSubscriber extends Subscriber
{
    final TwoStringRequestImpl owner;
    final DataView callback;
    
    BusinessSubscriber(TwoStringRequestImpl twoStringRequest, DataView callback)
    {
        this.owner = twoStringRequest;
        this.callback = callback;
    }
    
    @Override
    public void onNext(Object value)
    {
        deliver((BusinessBean) value);
    }
    
    public void deliver(BusinessBean data)
    {
        callback.showData(data);
    }
    
    @Override
    public void onCompleted()
    {
        callback.onComplete();
    }
    
    @Override
    public void onError(Throwable err)
    {
        // An error whose message is null reads as its class name, a newline, then null.
        callback.showError(err + "\n" + err.getLocalizedMessage());
    }
}
