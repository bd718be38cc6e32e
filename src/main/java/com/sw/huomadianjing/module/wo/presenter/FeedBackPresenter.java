/*
 * Submits a feedback entry (type, content, contact and user) and closes the feedback screen once
 * the request completes. The view must be a FeedBackActivity, since the constructor casts it to
 * one. Loading is shown when the request starts and hidden in onComplete, which then finishes the
 * activity.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.wo.api.FeedbackApiImpl;
import com.sw.huomadianjing.module.wo.ui.FeedBackActivity;

/**
 * 意见反馈
 *
 */
public class FeedBackPresenter extends BasePresenter<ViewCallback, BaseResult> implements PresenterLifecycle{
    private FeedbackApiImpl model = new FeedbackApiImpl();
    private FeedBackActivity activity;

    public FeedBackPresenter(ViewCallback view, int ideaType, String ideaContent, String contactWay, int userId) {
        super(view);
        model.submitFeedback(this, ideaType, ideaContent, contactWay, userId);
        // The cast throws ClassCastException for any other kind of ViewCallback.
        this.activity = (FeedBackActivity) view;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        view.showLoading();
        LogUtil.e("before request feedback  ");
    }

    @Override
    public void onComplete() {
        super.onComplete();
        view.hideLoading();
        LogUtil.e("after request feedback  ");
        activity.finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Only logs after the base handling; the activity is not finished here.
        super.showError(errorMsg);
        LogUtil.e("a feedback error  ");
    }
}
