/*
 * Callback contract for a view that is told the BaseResult of an accept request and of a reject
 * request.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;

public interface BaseResultActionView extends ViewCallback {

    void onAcceptResult(BaseResult result);

    void onRejectResult(BaseResult result);
}
