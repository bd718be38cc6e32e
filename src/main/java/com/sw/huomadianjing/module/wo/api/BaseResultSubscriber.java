/*
 * Receives the getVipExpTime result for IdRequestImpl and forwards each BaseResult to the view;
 * completion is ignored, so the view gets no onComplete from here.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;

import rx.Subscriber;

class BaseResultSubscriber extends Subscriber
{
    final IdRequestImpl owner;
    final DataView callback;
    
    BaseResultSubscriber(IdRequestImpl owner, DataView callback)
    {
        this.owner = owner;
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
        // Unlike the sibling subscribers, this passes none of the Throwable's text to the view.
        callback.showError("");
    }
}
