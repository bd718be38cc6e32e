/*
 * Callback contract for a view that receives a batch of competitions, together with an int from
 * value and an isMore flag.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.CompetitionList;

import java.util.List;

public interface CompetitionListView extends ViewCallback {

    void onCompetitionsLoaded(List<CompetitionList.DataEntity.CompetitionListEntity> competitions, int from, boolean isMore);
}
