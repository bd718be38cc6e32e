package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;

/**
 * Takes the business (outside app) that asks for authorization.
 */
public interface BusinessView<T> extends ViewCallback {
    void showBusiness(T t);
}
