/*
 * Subscribe hook for IdStringRequestImpl that shows the view's loading state once the
 * refreshDeviceToken chain is subscribed, before any reply arrives.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class IdStringStartAction implements Action0
{
    final IdStringRequestImpl owner;
    final DataView callback;
    
    IdStringStartAction(IdStringRequestImpl idStringRequest,
                        DataView callback)
    {
        this.owner = idStringRequest;
        this.callback = callback;
    }
    
    @Override
    public void call()
    {
        callback.showLoading();
    }
}
