/*
 * Subscribe hook for StringRequestImpl that does nothing, so no loading state is shown.
 */
package com.sw.huomadianjing.module.wo.api;

import rx.functions.Action0;

class StringRequestNoopAction implements Action0
{
    final StringRequestImpl owner;
    
    StringRequestNoopAction(StringRequestImpl owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void call()
    {
    }
}
