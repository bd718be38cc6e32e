/*
 * Subscribe hook for TwoStringRequestImpl that tells the view to show loading as soon as the
 * queryBusiness chain is subscribed, before any result arrives.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class BusinessStartAction implements Action0
{
    final TwoStringRequestImpl owner;
    final DataView callback;
    
    BusinessStartAction(TwoStringRequestImpl twoStringRequest,
                        DataView callback)
    {
        this.owner = twoStringRequest;
        this.callback = callback;
    }
    
    @Override
    public void call()
    {
        callback.showLoading();
    }
}
