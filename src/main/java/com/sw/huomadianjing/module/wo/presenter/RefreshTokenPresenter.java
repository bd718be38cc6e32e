/*
 * Refreshes the sign-on tokens for a user id and stores the new ones. The request starts in the
 * constructor. showData runs the base handling and then, when both the result and its data are
 * present, records the current time and saves the tokens and timeout interval through User.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.RefreshTokenResult;
import com.sw.huomadianjing.module.wo.api.RefreshRequestImpl;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.User;

public class RefreshTokenPresenter extends BasePresenter<ViewCallback, RefreshTokenResult>
        implements PresenterLifecycle {
    private RefreshRequestImpl model;

    public RefreshTokenPresenter(ViewCallback view, int uid) {
        super(view);
        model = new RefreshRequestImpl();
        model.request(this, uid);
    }

    @Override
    public void showData(RefreshTokenResult result) {
        super.showData(result);
        if(result == null) return;
        if(result.data == null) return;
        // The time of receipt, stored next to the timeout interval saved on the following line.
        PrefsUtils.putLong("accessTokenTimeMillis", System.currentTimeMillis());
        User.INSTANCE.saveSSOToken(result.data.accessToken, result.data.refreshToken, result.data.accessTokenTimeOutInterval);
    }
}
