/*
 * Final receiver of refreshDeviceToken, passing each BaseResult and any failure text to the view
 * on the main thread; onCompleted does nothing.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;

import rx.Subscriber;

class IdStringSubscriber extends Subscriber
{
    final IdStringRequestImpl owner;
    final DataView callback;
    
    IdStringSubscriber(IdStringRequestImpl idStringRequest,
                       DataView callback)
    {
        this.owner = idStringRequest;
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
        // The text joins the Throwable, a newline and its localized message, e.g.
        // java.io.IOException: timeout, then timeout.
        callback.showError(err + "\n" + err.getLocalizedMessage());
    }
}
