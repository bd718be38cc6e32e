/*
 * Presenter that sends a phone number through ActivateRequest as soon as it is built. It reflects
 * the request's lifecycle on the view: the loading indicator is shown when the request is
 * subscribed and hidden when it completes.
 */
package com.sw.huomadianjing.module.login.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.login.request.ActivateRequest;

public class ActivatePresenter extends BasePresenter<ViewCallback, BaseResult> implements PresenterLifecycle {

    private ActivateRequest request = new ActivateRequest();

    public ActivatePresenter(ViewCallback view, String phone) {
        super(view);
        // The request field is set before this runs, because field initializers run right after
        // super(view); the returned Subscription is discarded.
        request.send(this, phone);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        view.showLoading();
        LogUtil.e("before request active number");
    }


    @Override
    public void onComplete() {
        super.onComplete();
        view.hideLoading();
        LogUtil.e("after request active number");
    }
}
