package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.wo.api.AccountInfoRequest;
import com.sw.huomadianjing.module.wo.api.AccountInfoRequestImpl;
import com.sw.huomadianjing.module.wo.view.UserinfoView;
import com.sw.huomadianjing.utils.User;

public class AccountLoginPresenter extends BasePresenter<UserinfoView, UserPersonalInfo> {
    private AccountInfoRequest model;
    private UserinfoView view5;

    public AccountLoginPresenter(UserinfoView view, boolean getCache,
                                 int customID, String email, String phone,
                                 int nickName, String pwd, String idcard,
                                 String city, String carSum, String handpwd) {
        super(view);
        view5 = view;
        model = new AccountInfoRequestImpl();
        // the last two arguments are passed in swapped order
        if(getCache) {
            model.fetchCached(this, customID, email, phone,
                    nickName, pwd, idcard,
                    city, handpwd, carSum);
        }else {
            model.fetchForced(this, customID, email, phone,
                    nickName, pwd, idcard,
                    city, handpwd, carSum);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        view5.showLoading();
    }

    /**
     * Loading is hidden on error as well as on completion.
     */
    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        view5.hideLoading();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        view5.hideLoading();
    }

    /**
     * The view gets the result before it is stored in User.INSTANCE; loading is hidden here and
     * again in onComplete, so hideLoading must tolerate running twice.
     */
    @Override
    public void showData(UserPersonalInfo result) {
        super.showData(result);
        view5.onResult(result);
        view5.hideLoading();
        User.INSTANCE.saveUserPersonalInfo(result);
    }
}
