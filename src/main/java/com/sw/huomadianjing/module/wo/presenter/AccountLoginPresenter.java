/*
 * Submits a user's account and identity details and passes the returned personal info to a
 * UserinfoView. The constructor calls fetchCached when authed is true and fetchForced otherwise,
 * with the same arguments in both calls. The error, completion and data paths each hide the
 * loading indicator. A result that arrives through showData is also saved to User.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.wo.api.AccountInfoRequest;
import com.sw.huomadianjing.module.wo.api.AccountInfoRequestImpl;
import com.sw.huomadianjing.module.wo.view.UserinfoView;
import com.sw.huomadianjing.utils.User;

public class AccountLoginPresenter extends BasePresenter<UserinfoView, UserPersonalInfo> {
    private AccountInfoRequest model;
    private UserinfoView userinfoView;

    public AccountLoginPresenter(UserinfoView view, boolean authed,
                                 int userId, String realName, String idCard,
                                 int accountType, String account, String mobile,
                                 String mobileActiveNo, String idCardPic, String sign) {
        super(view);
        userinfoView = view;
        model = new AccountInfoRequestImpl();
        // the last two arguments are passed in swapped order
        if(authed) {
            model.fetchCached(this, userId, realName, idCard,
                    accountType, account, mobile,
                    mobileActiveNo, sign, idCardPic);
        }else {
            model.fetchForced(this, userId, realName, idCard,
                    accountType, account, mobile,
                    mobileActiveNo, sign, idCardPic);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        userinfoView.showLoading();
    }

    @Override
    public void showError(String errorMsg) {
        // Hiding loading here as well as in onComplete clears the indicator whether the request
        // fails or finishes.
        super.showError(errorMsg);
        userinfoView.hideLoading();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        userinfoView.hideLoading();
    }

    @Override
    public void showData(UserPersonalInfo result) {
        super.showData(result);
        userinfoView.onResult(result);
        userinfoView.hideLoading();
        // Saved only after the view has received the result and the loading indicator is hidden.
        User.INSTANCE.saveUserPersonalInfo(result);
    }
}
