/*
 * Callback contract for a view that is handed one competition's detail data to show.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.CompetitionDetail;

public interface CompetitionDetailView extends ViewCallback {

    void showDetail(CompetitionDetail.DataEntity competition);
}
