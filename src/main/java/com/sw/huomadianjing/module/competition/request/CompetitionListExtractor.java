/*
 * Map step of the competition-list chain that unwraps each CompetitionList to the entry list
 * inside its data.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.CompetitionList;

import java.util.List;

import rx.functions.Func1;

class CompetitionListExtractor implements Func1 {
    final CompetitionListApiImpl api;

    CompetitionListExtractor(CompetitionListApiImpl api) {
        this.api = api;
    }

    @Override
    public Object call(Object listWrapper) {
        return extractList((CompetitionList) listWrapper);
    }

    public List<CompetitionList.DataEntity.CompetitionListEntity> extractList(CompetitionList wrapper) {
        // A null data throws NullPointerException here, past doOnError, so onError gets it without
        // a log line.
        return wrapper.data.list;
    }
}
