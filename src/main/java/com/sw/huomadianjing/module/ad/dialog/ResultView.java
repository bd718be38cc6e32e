/*
 * Callback through which ResultPresenter hands each non-null BaseResult to its view.
 */
package com.sw.huomadianjing.module.ad.dialog;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;

public interface ResultView extends ViewCallback {
    void showResult(BaseResult baseResult);
}
