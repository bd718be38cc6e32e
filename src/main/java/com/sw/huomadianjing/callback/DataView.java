/*
 * The callbacks a presenter gets for a data request.
 */
package com.sw.huomadianjing.callback;

public interface DataView<T> {
    void showData(T t);

    void showError(String errMsg);

    void onComplete();

    void showLoading();
}
