/*
 * Requests the sign data for a user id and shows it through the SignView. The request starts in
 * the constructor, and showData runs the base handling before passing the result to showSign.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.SignBean;
import com.sw.huomadianjing.module.wo.api.SignRequest;
import com.sw.huomadianjing.module.wo.api.SignRequestImpl;
import com.sw.huomadianjing.module.wo.view.SignView;

public class SignPresenter extends BasePresenter<SignView, SignBean.DataEntity> {
    private SignRequest model = new SignRequestImpl();

    public SignPresenter(SignView view, int uid) {
        super(view);
        model.request(this, uid);
    }

    @Override
    public void showData(SignBean.DataEntity result) {
        super.showData(result);
        view.showSign(result);
    }
}
