/*
 * Builds the paged notice request from ApiClient's affiche-list call. Subscribing runs the loading
 * hook, results are observed on the Android main thread, errors go to NoticeErrorAction, and data
 * and completion go to NoticeSubscriber.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.NoticeBean;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NoticePagedSource implements PagedSource<NoticeBean> {

    /**
     * doOnError comes after observeOn, so the error callback also runs on the main thread.
     */
    @Override
    public Subscription loadPage(final DataView<NoticeBean> callback, final int page, int pageSize) {
        //loading状态将它放到此层处理
        return ApiClient.getDefaultClient().getAfficheList(page, pageSize)
                .doOnSubscribe(new NoticeStartAction(this, callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new NoticeErrorAction(this, callback))
                .subscribe(new NoticeSubscriber(this, callback));
    }

}
