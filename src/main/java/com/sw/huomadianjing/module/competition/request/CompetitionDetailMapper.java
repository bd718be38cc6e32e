/*
 * Map step of the match-detail chain that reduces each CompetitionDetail to its data entity.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.CompetitionDetail;

import rx.functions.Func1;

class CompetitionDetailMapper implements Func1 {
    final CompetitionDetailApiImpl api;

    CompetitionDetailMapper(CompetitionDetailApiImpl api) {
        this.api = api;
    }

    @Override
    public Object call(Object detailWrapper) {
        return extractDetail((CompetitionDetail) detailWrapper);
    }

    /**
     * A null data field passes through as null, so showData then receives null.
     */
    public CompetitionDetail.DataEntity extractDetail(CompetitionDetail wrapper) {
        return wrapper.data;
    }
}
