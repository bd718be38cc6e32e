/*
 * Last stage of the patch download chain: it logs failures and starts installation once the file
 * has been written.
 */
package com.sw.huomadianjing.network.service;

import com.facebook.stetho.common.LogUtil;

import rx.Subscriber;

class DownloadSubscriber extends Subscriber<Object> {

    final DownUtil downUtil;

    DownloadSubscriber(DownUtil downUtil) {
        this.downUtil = downUtil;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("Tinker.  down error:" + e.getLocalizedMessage());
    }

    @Override
    public void onNext(Object o) {
        LogUtil.e("Tinker. down success");

        // Runs only after FileWriteAction has finished without throwing.
        downUtil.installPatch();
    }
}
