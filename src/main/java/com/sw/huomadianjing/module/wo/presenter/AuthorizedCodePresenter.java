/*
 * Requests an authorization code for a site and user and passes it to a GenericResultView. Loading
 * is shown when the request starts and hidden in onComplete. Errors keep BasePresenter's handling,
 * since showError is not overridden.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.AuthorizedCodeBean;
import com.sw.huomadianjing.module.wo.api.AuthorizedCodeApi;
import com.sw.huomadianjing.module.wo.api.AuthorizedCodeApiImpl;
import com.sw.huomadianjing.module.wo.view.GenericResultView;

/**
 * 获取手机验证码
 *
 */
public class AuthorizedCodePresenter extends BasePresenter<GenericResultView, AuthorizedCodeBean> {
    private AuthorizedCodeApi model;

    /**
     * The code request starts on construction; thirdSiteId and userId are passed on unchanged.
     */
    public AuthorizedCodePresenter(GenericResultView view, String thirdSiteId, String userId) {
        super(view);
        // Re-assigns the inherited view field to the same object given to super.
        this.view = view;
        model = new AuthorizedCodeApiImpl();
        model.fetchAuthorizedCode(this, thirdSiteId, userId);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        view.showLoading();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        view.hideLoading();
    }

    @Override
    public void showData(AuthorizedCodeBean result) {
        // A null result is dropped, so the view gets no onResult call.
        if(result != null) {
            view.onResult(result);
        }
    }
}
