package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.base.DataView;
import com.sw.huomadianjing.bean.ExchangeList;
import com.sw.huomadianjing.network.api.ApiClient;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ExchangeLoaderImpl implements ExchangeLoader<List<ExchangeList.DataEntity.ListEntity.ExchangeEntity>> {
    /**
     * 获取兑换列表
     */
    @Override
    public Subscription load(DataView<List<ExchangeList.DataEntity.ListEntity.ExchangeEntity>> callback,
                   int uid, String token, int p, int rows) {
        // Helpers apply in the order passed: loading callback, main-thread scheduler, error
        // logger, one item per row, comparator, then ExchangeListSubscriber, which receives the
        // rows as a List.
        return ApiClient.getDefaultClient()
                .getExchangeList(uid, token, p, rows)
                .b(new ExchangeHideLoadingAction(this, callback))
                .d(AndroidSchedulers.mainThread())
                .b(new ExchangeErrorLogger(this))
                .l(new ExchangeRowsMapper(this))
                .d(new ExchangeComparator(this))
                .b(new ExchangeListSubscriber(this, callback));
    }
}
