package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.bean.ExchangeList;

import rx.b.aa;

class ExchangeComparator implements aa<ExchangeList.DataEntity.ListEntity.ExchangeEntity, ExchangeList.DataEntity.ListEntity.ExchangeEntity, Integer> {
    final ExchangeLoaderImpl loader;

    ExchangeComparator(ExchangeLoaderImpl loader) {
        this.loader = loader;
    }

    @Override
    public Integer a(ExchangeList.DataEntity.ListEntity.ExchangeEntity exchangeEntity, ExchangeList.DataEntity.ListEntity.ExchangeEntity exchangeEntity2) {
        // Every pair compares equal, so this comparison puts no row ahead of another.
        return 0;
    }
}
