/*
 * Subscribe hook for AccountInfoRequestImpl.subscribe that tells the view to show loading as soon
 * as the request chain is subscribed, on the subscribing thread.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class AccountInfoStartAction implements Action0
{
    final AccountInfoRequestImpl owner;
    final DataView callback;
    
    AccountInfoStartAction(AccountInfoRequestImpl accountInfoRequest, DataView callback)
    {
        this.owner = accountInfoRequest;
        this.callback = callback;
    }
    
    @Override
    public void call()
    {
        callback.showLoading();
    }
}
