package com.sw.huomadianjing.base;

/**
 * A presenter whose request answers through onSuccess and onError: showData hands the reply to
 * onSuccess, showError hides the loading view and hands the message to onError.
 */
public class BasePresenterImpl<T extends ViewCallback, V> extends BasePresenter<T, V> {

    protected T mView;

    public BasePresenterImpl(T view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showData(V data) {
        onSuccess(data);
    }

    @Override
    public void showError(String errMsg) {
        super.showError(errMsg);
        onError(errMsg);
    }

    public void onSuccess(V data) {
    }

    public void onError(String msg) {
    }
}
