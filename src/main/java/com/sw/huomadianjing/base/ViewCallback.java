/*
 * The UI operations that presenters may call on a screen.
 */
package com.sw.huomadianjing.base;

public interface ViewCallback {
    void showToast(String message);

    void showLoading();

    void hideLoading();
}
