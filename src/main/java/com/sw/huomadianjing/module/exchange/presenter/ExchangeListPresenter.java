/*
 * Loads one paged exchange list for a user and type through ExchangeLoaderImpl, and reports each
 * outcome to ExchangeListView as one of four codes: 1 refresh succeeded, 2 refresh failed, 3 more
 * loaded, 4 loading more failed. The constructor starts the first request at once, and refresh or
 * loadMore start later ones, each passing this presenter so the loader calls back into
 * showLoading, showData and showError. The isRefresh flag is set before each request and picks
 * which pair of codes a callback uses, while page tracks the next page to ask for.
 */
package com.sw.huomadianjing.module.exchange.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.ExchangeList;
import com.sw.huomadianjing.module.request.ExchangeLoader;
import com.sw.huomadianjing.module.request.ExchangeLoaderImpl;
import com.sw.huomadianjing.module.exchange.ExchangeListView;

import java.util.List;

public class ExchangeListPresenter extends BasePresenter<ExchangeListView, List<ExchangeList.DataEntity.ListEntity.ExchangeEntity>> implements ExchangePresenter {

    private ExchangeLoader<List<ExchangeList.DataEntity.ListEntity.ExchangeEntity>> model;
    private String typeName;
    private int userId;
    /**
     * Next page to request; it advances only after a non-empty result, so an empty page is asked
     * for again by the next loadMore.
     */
    private int page;

    /**
     * Starts true so that the constructor's first load is reported with the refresh codes 1 and 2.
     */
    private boolean isRefresh = true;
    /**
     * Set by the first showData; after that showLoading no longer asks the view for its full
     * loading display.
     */
    private boolean hasLoaded;

    public ExchangeListPresenter(ExchangeListView view, int userId, String typeName, int page, int pageSize) {
        super(view);
        this.typeName = typeName;
        this.userId = userId;
        this.page = page;
        model = new ExchangeLoaderImpl();
        // Loading starts as soon as the presenter exists, so creating a new presenter is how the
        // fragment reloads from page 1.
        subscription = model.load(this, this.userId, this.typeName, this.page, 10);
    }

    @Override
    public void showLoading() {
        if (!hasLoaded) {
            view.showLoading();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The view gets a null list with needReload true, so a failed first load ends in the
        // fragment's load-failed view.
        super.showError(errorMsg);
        // 2: refresh failed, 4: loading more failed
        view.showExchangeList(null,
                isRefresh ? 2 : 4,
                true);
    }

    @Override
    public void refresh() {
        page = 1;
        isRefresh = true;
        // Re-reads AppConstants.currentUserId, so a refresh uses whichever user is current then,
        // while loadMore keeps the id from the last refresh or from construction.
        userId = AppConstants.currentUserId;
        subscription = model.load(this, userId, typeName, page, 10);
    }

    @Override
    public void loadMore() {
        LogUtil.e("加载更多数据: " + typeName + ";" + page);
        isRefresh = false;
        subscription = model.load(this, userId, typeName, page, 10);
    }

    @Override
    public void showData(List<ExchangeList.DataEntity.ListEntity.ExchangeEntity> data) {
        LogUtil.e("");
        hasLoaded = true;
        if (null != data && data.size() > 0) {
            // Example: built with page 1, the first non-empty result moves page to 2, so loadMore
            // asks for page 2; an empty answer there leaves page at 2.
            ++page;
        }
        // 1: refreshed list, 3: more items loaded
        view.showExchangeList(data,
                isRefresh ? 1 : 3,
                false);
    }

}
