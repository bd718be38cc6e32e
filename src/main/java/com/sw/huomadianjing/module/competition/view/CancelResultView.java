/*
 * Callback contract for a view that receives the BaseResult of a cancel request.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;

public interface CancelResultView extends ViewCallback {

    void onCancelResult(BaseResult result);
}
