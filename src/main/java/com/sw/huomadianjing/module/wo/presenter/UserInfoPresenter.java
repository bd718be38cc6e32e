/*
 * Fetches a user's personal info by user id and saves it through User after the base handling.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.wo.api.PersonalInfoApi;
import com.sw.huomadianjing.module.wo.api.PersonalInfoApiImpl;
import com.sw.huomadianjing.module.wo.view.GenericResultView;
import com.sw.huomadianjing.utils.User;

public class UserInfoPresenter extends BasePresenter<GenericResultView, UserPersonalInfo> {
    private PersonalInfoApi model;

    public UserInfoPresenter(GenericResultView view, int uid) {
        super(view);
        model = new PersonalInfoApiImpl();
        model.fetchPersonalInfo(this, uid);
    }

    @Override
    public void showData(UserPersonalInfo result) {
        super.showData(result);
        // Saved without a null check, and this class sends nothing to the view beyond what the
        // base showData does.
        User.INSTANCE.saveUserPersonalInfo(result);
    }

    @Override
    public void showError(String errorMsg) {
    }
}
