/*
 * Final receiver of getUserSignInfo: it unwraps each SignBean and forwards its content, the
 * completion and any failure text to the view.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.SignBean;

import rx.Subscriber;

class SignSubscriber extends Subscriber
{
    final SignRequestImpl owner;
    final DataView callback;
    
    SignSubscriber(SignRequestImpl owner, DataView callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void onNext(Object value)
    {
        deliver((SignBean) value);
    }
    
    public void deliver(SignBean data)
    {
        // Passes the bean's data field, not the bean itself; a null bean throws
        // NullPointerException here.
        callback.showData(data.data);
    }
    
    @Override
    public void onCompleted()
    {
        callback.onComplete();
    }
    
    @Override
    public void onError(Throwable err)
    {
        callback.showError(err + "\n" + err.getLocalizedMessage());
    }
}
