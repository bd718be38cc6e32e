/*
 * Final receiver of refreshAccessToken, forwarding each RefreshTokenResult and any failure text to
 * the view on the main thread.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.RefreshTokenResult;

import rx.Subscriber;

class RefreshSubscriber extends Subscriber
{
    final RefreshRequestImpl owner;
    final DataView callback;
    
    RefreshSubscriber(RefreshRequestImpl owner, DataView callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void onNext(Object value)
    {
        deliver((RefreshTokenResult) value);
    }
    
    public void deliver(RefreshTokenResult data)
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
        // For a Throwable with a null message the text is its class name, a newline, then null.
        callback.showError(err + "\n" + err.getLocalizedMessage());
    }
}
