/*
 * Callback contract for a view that receives the BaseResult of an apply request.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;

public interface ApplyResultView extends ViewCallback {

    void onApplyResult(BaseResult result);
}
