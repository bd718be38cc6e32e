/*
 * Enrolls through EnrollApiImpl as soon as it is constructed, passing all nine request arguments
 * straight through. A result first goes through the base showData and then to the view's
 * onBaseResult.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.request.EnrollApiImpl;
import com.sw.huomadianjing.module.competition.view.BaseResultView;

public class OrderSubmitPresenter extends BasePresenter<BaseResultView, BaseResult> implements PresenterLifecycle {
    private EnrollApiImpl model;

    public OrderSubmitPresenter(BaseResultView view, int type, String order, String sign, String info, int uid, int cityId, String cityName, String targetUrl, String method) {
        super(view);
        model = new EnrollApiImpl();
        model.enroll(this, type, order, sign, info, uid, cityId, cityName, targetUrl, method);
    }

    @Override
    public void showData(BaseResult result) {
        super.showData(result);
        view.onBaseResult(result);
    }
}
