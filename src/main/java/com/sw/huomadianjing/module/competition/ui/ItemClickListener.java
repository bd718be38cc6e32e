/*
 * Opens the detail screen for a tapped row through the fragment's openDetail, choosing click id 2
 * (rankings) for finished competitions and 0 (rules) for every other state.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.view.View;

import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.callback.SimpleOnItemClickListener;

class ItemClickListener extends SimpleOnItemClickListener {
    final CompetitionListFragment2 outer;

    ItemClickListener(CompetitionListFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(View view, int position) {
        int clickId = 0;
        final CompetitionList.DataEntity.CompetitionListEntity competition = outer.adapter.getData().get(position);
        if ("Finish".equals(competition.state)) {
            clickId = 2;
        }
        outer.openDetail(position, clickId);
    }
}
