/*
 * Comparator for toSortedList in ExchangeLoaderImpl. It reports every pair of exchange entries as
 * equal, so the stable sort keeps the entries in the order they arrived.
 */
package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.bean.ExchangeList;

import rx.functions.Func2;

class ExchangeComparator implements Func2<ExchangeList.DataEntity.ListEntity.ExchangeEntity, ExchangeList.DataEntity.ListEntity.ExchangeEntity, Integer> {
    final ExchangeLoaderImpl loader;

    ExchangeComparator(ExchangeLoaderImpl loader) {
        this.loader = loader;
    }

    @Override
    public Integer call(ExchangeList.DataEntity.ListEntity.ExchangeEntity exchangeEntity, ExchangeList.DataEntity.ListEntity.ExchangeEntity exchangeEntity2) {
        return 0;
    }
}
