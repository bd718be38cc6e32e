/*
 * Subscribe hook for PagedBaseRequestImpl that shows the view's loading state when the
 * setNoticeSwitch chain is subscribed.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class PagedBaseStartAction implements Action0
{
    final PagedBaseRequestImpl owner;
    final DataView callback;
    
    PagedBaseStartAction(PagedBaseRequestImpl pagedBaseRequest, DataView callback)
    {
        this.owner = pagedBaseRequest;
        this.callback = callback;
    }
    
    @Override
    public void call()
    {
        callback.showLoading();
    }
}
