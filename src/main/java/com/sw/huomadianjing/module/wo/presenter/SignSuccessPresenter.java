/*
 * Sends the userId and swBean request and passes the returned SignSuccessBean to a
 * GenericResultView. showData runs the base handling before calling onResult, and errors and
 * completion keep the base behavior.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.SignSuccessBean;
import com.sw.huomadianjing.module.wo.api.SignSuccessRequest;
import com.sw.huomadianjing.module.wo.api.SignSuccessRequestImpl;
import com.sw.huomadianjing.module.wo.view.GenericResultView;

public class SignSuccessPresenter extends BasePresenter<GenericResultView, SignSuccessBean> {

    private SignSuccessRequest model;

    /**
     * The request for userId and swBean starts as soon as the presenter is built.
     */
    public SignSuccessPresenter(GenericResultView view, int userId, long swBean) {
        super(view);
        model = new SignSuccessRequestImpl();
        model.request(this, userId, swBean);
    }

    @Override
    public void showData(SignSuccessBean result) {
        super.showData(result);
        // Called for every result, null included, since there is no null check.
        view.onResult(result);
    }
}
