/*
 * Subscribe hook for IdRequestImpl that calls showLoading on the view when the getVipExpTime chain
 * is subscribed, on the subscribing thread.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class IdStartAction implements Action0
{
    final IdRequestImpl owner;
    final DataView callback;
    
    IdStartAction(IdRequestImpl owner, DataView callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void call()
    {
        callback.showLoading();
    }
}
