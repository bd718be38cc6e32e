/*
 * Fetches business data for a site and user and hands it to a BusinessView. The request starts in
 * the constructor. showLoading and onComplete show and hide the view's loading state, and only a
 * non-null result reaches showBusiness.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.BusinessBean;
import com.sw.huomadianjing.module.wo.api.TwoStringRequestImpl;
import com.sw.huomadianjing.module.wo.view.BusinessView;

public class BusinessPresenter extends BasePresenter<BusinessView, BusinessBean> {
    /**
     * Held as the concrete TwoStringRequestImpl rather than through an interface.
     */
    private TwoStringRequestImpl model;

    /**
     * The request for thirdSiteId and userId starts on construction.
     */
    public BusinessPresenter(BusinessView view, String thirdSiteId, String userId) {
        super(view);
        this.view = view;
        model = new TwoStringRequestImpl();
        model.request(this, thirdSiteId, userId);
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
    public void showData(BusinessBean result) {
        if(result != null) {
            view.showBusiness(result);
        }
    }
}
