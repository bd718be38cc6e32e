/*
 * Sends checkUserApply with the competition ID, order ID, again value and remark. It reports the
 * BaseResult, completion or error to the view through QuerySubscriber. The start action is empty,
 * so the view gets no showLoading.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class QueryApiImpl implements RecordListApi<BaseResult> {

    public QueryApiImpl() {
    }

    @Override
    public Subscription fetchRecords(final DataView<BaseResult> view, int competition_id, int order_id, int again, String remark) {
        Subscription request = ApiClient.getDefaultClient().checkUserApply(competition_id, order_id, again, remark)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new QueryStartAction(this))
                .doOnError(new QueryErrorAction(this))
                .subscribe(new QuerySubscriber(this, view));

        return request;
    }
}
