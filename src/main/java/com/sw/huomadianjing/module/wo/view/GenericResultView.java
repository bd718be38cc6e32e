package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;

/**
 * A screen that takes one result of a request.
 */
public interface GenericResultView<T> extends ViewCallback {
    void onResult(T t);
}
