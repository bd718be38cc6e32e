package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.wo.api.PagedBaseRequestImpl;

/**
 * 返回data类型为未定义的简单通用请求结果
 *
 */
public class SimpleResultPresenter extends BasePresenter<ViewCallback, BaseResult>
        implements PresenterLifecycle {
    private PagedBaseRequestImpl model;

    /**
     * Only the request is issued; userId and noticeSwitch go straight to the paged request, and all
     * callbacks use BasePresenter's handling.
     */
    public SimpleResultPresenter(ViewCallback view, int userId, int noticeSwitch) {
        super(view);
        model = new PagedBaseRequestImpl();
        model.request(this, userId, noticeSwitch);
    }

}
