/*
 * Callback contract for a view that receives the BaseResult of a report request.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;

public interface ReportResultView extends ViewCallback {

    void onReportResult(BaseResult result);
}
