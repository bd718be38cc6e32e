/*
 * Callback contract for a view that receives the BaseResult of a join request.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;

public interface JoinResultView extends ViewCallback {

    void onJoinResult(BaseResult result);
}
