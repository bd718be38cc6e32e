/*
 * Links a view callback to a data callback and releases both on destroy. Subclasses keep the
 * RxJava subscription for their request in subscription. onDestroy cancels it and drops the view
 * reference, so view is null from then on.
 */
package com.sw.huomadianjing.base;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public class BasePresenter<T extends ViewCallback, V> implements DataView<V>, PresenterLifecycle {

    protected T view;
    protected Subscription subscription;

    public BasePresenter(T view) {
        this.view = view;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // The subscription is cancelled first so that no later result arrives. After view is set
        // to null, showLoading and onComplete must not be called.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        view = null;
    }

    @Override
    public void showData(V v) {

    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void showError(String errMsg) {
        // This is wrapped in a try because view may already be null after onDestroy. The error is
        // logged either way.
        try {
            view.hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        LogUtil.e("e:" + errMsg);
    }

    @Override
    public void onComplete() {
        view.hideLoading();
    }
}
