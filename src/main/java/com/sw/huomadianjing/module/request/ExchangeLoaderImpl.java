/*
 * Fetches exchanges from the default ApiClient, passing no-cache with uid, token, p and rows, and
 * delivers them to a DataView as one list.
 */
package com.sw.huomadianjing.module.request;

import com.sw.huomadianjing.callback.DataView;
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
        // flatMap splits the response into its rows and toSortedList gathers them back, emitting a
        // single list only once the source completes; an empty rows array yields an empty list.
        // Loading shows on subscribe, and results move to the main thread before logging and
        // mapping.
        return ApiClient.getDefaultClient()
                .getNewExchanges("no-cache", uid, token, p, rows)
                .doOnSubscribe(new ExchangeShowLoadingAction(this, callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ExchangeErrorLogger(this))
                .flatMap(new ExchangeRowsMapper(this))
                .toSortedList(new ExchangeComparator(this))
                .subscribe(new ExchangeListSubscriber(this, callback));
    }
}
