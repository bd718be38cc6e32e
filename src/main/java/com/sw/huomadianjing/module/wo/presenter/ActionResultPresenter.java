package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.wo.api.IdStringRequest;
import com.sw.huomadianjing.module.wo.api.IdStringRequestImpl;

/**
 * 使用id返回data类型为未定义的通用请求结果
 *
 */
public class ActionResultPresenter extends BasePresenter<ViewCallback, BaseResult>
        implements PresenterLifecycle {
    private IdStringRequest model;

    /**
     * userId and deviceToken are sent at construction; with no overrides, every outcome goes through
     * BasePresenter's default handling.
     */
    public ActionResultPresenter(ViewCallback view, int userId, String deviceToken) {
        super(view);
        model = new IdStringRequestImpl();
        model.request(this, userId, deviceToken);
    }

}
