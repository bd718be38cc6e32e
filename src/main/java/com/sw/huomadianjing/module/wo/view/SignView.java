package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.SignBean;

/**
 * Takes the user's sign-in record.
 */
public interface SignView extends ViewCallback {
    void showSign(SignBean.DataEntity bean);
}
