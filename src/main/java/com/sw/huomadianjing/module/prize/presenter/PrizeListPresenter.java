/*
 * Drives a paged prize list. The constructor fetches the first page, refresh restarts from page 1,
 * and loadMore asks for the current page. Each result or error goes to the view's
 * onPrizeItemClicked with a code that tells refresh from load-more.
 */
package com.sw.huomadianjing.module.prize.presenter;

import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.PrizeList;
import com.sw.huomadianjing.module.prize.model.PagedListFetcher;
import com.sw.huomadianjing.module.prize.model.PrizeListFetcher;
import com.sw.huomadianjing.module.prize.input.PrizeItemCallback;
import com.sw.huomadianjing.utils.PrefsUtils;

import java.util.List;

public class PrizeListPresenter extends BasePresenter<PrizeItemCallback, PrizeList.DataEntity> implements LoadingView {
    private PagedListFetcher<PrizeList.DataEntity> fetcher;
    private int userId;
    //当前索引
    private int page;
    private int pageSize;

    //正在刷新
    private boolean refreshing = true;

    //加载完成
    private boolean loaded;

    public PrizeListPresenter(PrizeItemCallback view, int userId, int page, int pageSize) {
        super(view);
        this.userId = userId;
        this.page = page;

        fetcher = new PrizeListFetcher();
        subscription = fetcher.fetch(this, userId, page, pageSize);
    }


    @Override
    public void showLoading() {
        // Once any data has arrived, later loads show no loading indicator.
        if (!loaded)
            view.showLoading();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // Code 2 marks a refresh error, and 4 a load-more error. The first fetch counts as a
        // refresh because refreshing starts true.
        view.onPrizeItemClicked(null, refreshing ? 2 : 4);
    }


    @Override
    public void refresh() {
        if (subscription != null)
            subscription.unsubscribe();
        page = 1;
        refreshing = true;
        // A userId stored in preferences replaces the one given at construction; refresh always
        // asks for 10 rows.
        if (!TextUtils.isEmpty(PrefsUtils.getString("userId")))
            userId = Integer.valueOf(PrefsUtils.getString("userId"));
        subscription = fetcher.fetch(this, userId, page, 10);
    }

    @Override
    public void loadMore() {
        LogUtil.e("加载更多数据: " + page);
        refreshing = false;
        subscription = fetcher.fetch(this, userId, page, 10);
    }

    @Override
    public void showData(PrizeList.DataEntity data) {
        loaded = true;
        //判断列表是否为空
        List<PrizeList.DataEntity.PrizeListEntity.Row> rows = data.prizeList.list;
        // Page advances only when rows came back, e.g. page 1 with rows makes the next loadMore
        // ask for 2. An empty page leaves it unchanged, so the same page is asked again.
        if (rows != null && rows.size() > 0) {
            page++;
        }
        // Code 1 marks refresh data, and 3 load-more data.
        view.onPrizeItemClicked(data, refreshing ? 1 : 3);
    }
}
