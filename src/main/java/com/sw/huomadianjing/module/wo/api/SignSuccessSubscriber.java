/*
 * Final receiver of the signIn request, forwarding each SignSuccessBean, the completion and any
 * failure text to the view on the main thread.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.SignSuccessBean;

import rx.Subscriber;

class SignSuccessSubscriber extends Subscriber
{
    final SignSuccessRequestImpl owner;
    final DataView callback;
    
    SignSuccessSubscriber(SignSuccessRequestImpl signSuccessRequest, DataView callback)
    {
        this.owner = signSuccessRequest;
        this.callback = callback;
    }
    
    @Override
    public void onNext(Object value)
    {
        deliver((SignSuccessBean) value);
    }
    
    public void deliver(SignSuccessBean data)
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
        // The text is the Throwable, a newline and its localized message, e.g.
        // java.io.IOException: timeout, then timeout.
        callback.showError(err + "\n" + err.getLocalizedMessage());
    }
}
