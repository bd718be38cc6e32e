/*
 * Callback contract for a view that receives a generic BaseResult.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;

public interface BaseResultView extends ViewCallback {

    void onBaseResult(BaseResult result);
}
