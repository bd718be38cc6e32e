package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.ShunBeanList;

/**
 * Takes a page of the bean log; loadType 1 first page, 3 next page, 2/4 their failures.
 */
public interface ShunBeanView extends ViewCallback {
    void showShunBeans(ShunBeanList list, int loadType);
}
