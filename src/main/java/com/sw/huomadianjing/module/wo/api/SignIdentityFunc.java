/*
 * Used as the map step in SignRequestImpl after observeOn and doOnError, so it runs on the main
 * thread; the cast fails for any value that is not a SignBean.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.SignBean;

import rx.functions.Func1;

// Passes the sign result through unchanged.
class SignIdentityFunc implements Func1
{
    final SignRequestImpl owner;
    
    SignIdentityFunc(SignRequestImpl owner)
    {
        this.owner = owner;
    }
    
    @Override
    public Object call(Object value)
    {
        return identity((SignBean) value);
    }
    
    public SignBean identity(SignBean originValue)
    {
        return originValue;
    }
}
