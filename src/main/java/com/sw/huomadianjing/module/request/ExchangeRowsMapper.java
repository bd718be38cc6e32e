/*
 * Unpacks one ExchangeList response into an Observable that emits each entry of data.list.rows in
 * order. This lets flatMap in ExchangeLoaderImpl turn one response into single entries.
 */
package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.bean.ExchangeList;

import rx.Observable;
import rx.functions.Func1;

class ExchangeRowsMapper implements Func1<ExchangeList, Observable<ExchangeList.DataEntity.ListEntity.ExchangeEntity>> {
    final ExchangeLoaderImpl loader;

    ExchangeRowsMapper(ExchangeLoaderImpl loader) {
        this.loader = loader;
    }

    @Override
    public Observable<ExchangeList.DataEntity.ListEntity.ExchangeEntity> call(ExchangeList data) {
        return toRows(data);
    }

    public Observable<ExchangeList.DataEntity.ListEntity.ExchangeEntity> toRows(final ExchangeList data) {
        return Observable.from(data.data.list.rows);
    }
}
