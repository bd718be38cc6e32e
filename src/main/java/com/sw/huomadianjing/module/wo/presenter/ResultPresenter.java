/*
 * Sends a request for a user id and reports its untyped BaseResult to a GenericResultView through
 * onResult.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.wo.api.IdRequest;
import com.sw.huomadianjing.module.wo.api.IdRequestImpl;
import com.sw.huomadianjing.module.wo.view.GenericResultView;

/**
 * 使用id返回data类型为未定义的通用请求结果
 *
 */
public class ResultPresenter extends BasePresenter<GenericResultView<BaseResult>, BaseResult>
        implements PresenterLifecycle {
    private IdRequest model;

    public ResultPresenter(GenericResultView view, int userId) {
        super(view);
        model = new IdRequestImpl();
        model.request(this, userId);
    }

    @Override
    public void showData(BaseResult result) {
        super.showData(result);
        // Loading is hidden before onResult on both the data and error paths.
        view.hideLoading();
        view.onResult(result);
    }

    /**
     * Skips the base error handling. The view only sees loading hidden and onResult(null), so a
     * null result is how it learns of a failure.
     */
    @Override
    public void showError(String errorMsg) {
        view.hideLoading();
        view.onResult(null);
    }

}
