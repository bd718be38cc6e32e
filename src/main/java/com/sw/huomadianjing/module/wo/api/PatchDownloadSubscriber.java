/*
 * Receives the getPatchVersion result for StringRequestImpl and passes each PatchDownloadInfo to
 * the view; completion and errors produce no call on the view.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.PatchDownloadInfo;

import rx.Subscriber;

class PatchDownloadSubscriber extends Subscriber
{
    final StringRequestImpl owner;
    final DataView callback;
    
    PatchDownloadSubscriber(StringRequestImpl owner, DataView callback)
    {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void onNext(Object value)
    {
        deliver((PatchDownloadInfo) value);
    }
    
    public void deliver(PatchDownloadInfo data)
    {
        callback.showData(data);
    }
    
    @Override
    public void onCompleted()
    {
    }
    
    /**
     * A failure is recorded only by StringRequestErrorAction's log; the view hears nothing of it.
     */
    @Override
    public void onError(Throwable err)
    {
    }
}
