/*
 * Subscribe hook holding an AuthorizedCodeApiImpl and a DataView; calling it shows the view's
 * loading state.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class OwnerStartAction implements Action0
{
    final AuthorizedCodeApiImpl owner;
    final DataView callback;
    
    OwnerStartAction(AuthorizedCodeApiImpl owner, DataView callback)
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
