/*
 * Final receiver of an account-info request, forwarding each result, the completion and any
 * failure to the DataView on the main thread after observeOn.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.UserPersonalInfo;

import rx.Subscriber;

class AccountInfoSubscriber extends Subscriber
{
    final AccountInfoRequestImpl owner;
    final DataView callback;
    
    AccountInfoSubscriber(AccountInfoRequestImpl owner, DataView callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void onNext(Object value)
    {
        deliver((UserPersonalInfo) value);
    }
    
    public void deliver(UserPersonalInfo data)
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
        // The text is toString, a newline, then the localized message, e.g. java.io.IOException:
        // timeout, a newline, then timeout.
        callback.showError(err + "\n" + err.getLocalizedMessage());
    }
}
