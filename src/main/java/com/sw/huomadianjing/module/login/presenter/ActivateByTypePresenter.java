/*
 * Presenter that sends a phone number and an int type through ActivateByTypeRequest as soon as it
 * is built. It passes the request's loading state on to the view. The request's start action calls
 * showLoading on subscribe, and its subscriber later calls onComplete or showError, which show and
 * then hide the view's loading indicator.
 */
package com.sw.huomadianjing.module.login.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.login.request.ActivateByTypeApi;
import com.sw.huomadianjing.module.login.request.ActivateByTypeRequest;

public class ActivateByTypePresenter extends BasePresenter<ViewCallback, BaseResult> implements PresenterLifecycle {

    private ActivateByTypeApi<BaseResult> request = new ActivateByTypeRequest();


    public ActivateByTypePresenter(ViewCallback viewCallback, String phone, int type) {
        super(viewCallback);
        // The field initializer has already run after super(viewCallback), so request is non-null
        // here. The returned Subscription is not kept, so nothing can cancel the request later.
        request.send(this, phone, type);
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
