/*
 * Loads a paged ShunBeanList for a user, time range and type and passes each page to a
 * ShunBeanView with a state code. The constructor fetches the given page, refresh restarts from
 * page 1, and loadMore fetches the page held in pageIndex. isFirstPage picks the code: showData
 * sends 1 for the first page and 3 otherwise, and showError sends 2 or 4 with a null list.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.ShunBeanList;
import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract;
import com.sw.huomadianjing.module.wo.api.ShunBeanListApi;
import com.sw.huomadianjing.module.wo.api.ShunBeanListApiImpl;
import com.sw.huomadianjing.module.wo.view.ShunBeanView;

/**
 * 各类顺豆榜单的顺豆列表
 *
 */
public class ShunListPresenter extends BasePresenter<ShunBeanView, ShunBeanList>
        implements CompetitionPagingContract {
    private ShunBeanListApi<ShunBeanList> model;
    private int userId, pageIndex, pageSize;
    private String beginTime, endTime, type;
    /**
     * Stays true until loadMore runs; refresh sets it back to true.
     */
    private boolean isFirstPage = true;

    public ShunListPresenter(ShunBeanView view, int userId,
                             String beginTime, String endTime, String type,
                             int pageIndex, int pageSizeOfList) {
        super(view);
        this.userId = userId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.type = type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSizeOfList;
        model = new ShunBeanListApiImpl();
        model.fetchShunBeanList(this, userId, beginTime, endTime,
                type, pageIndex, pageSizeOfList);
    }

    @Override
    public void showLoading() {
        // Forwards to the view without calling the base showLoading.
        view.showLoading();
    }

    @Override
    public void showError(String e) {
        super.showError(e);
        view.showShunBeans(null, isFirstPage ? 2 : 4);
    }

    @Override
    public void showData(ShunBeanList result) {
        if(result != null && result.success) {
            // pageIndex advances only on a successful, non-empty page, so after an empty page
            // loadMore asks for the same index again. For example, starting at 1, a page with 10
            // items moves it to 2.
            if(result.data.list.size()>0) {
                pageIndex++;
            }
        }
        view.showShunBeans(result, isFirstPage ? 1 : 3);
    }

    @Override
    public void refresh() {
        // Refresh restarts at page 1; reloads pass the same type as the constructor.
        pageIndex = 1;
        isFirstPage = true;
        subscription = model.fetchShunBeanList(this, userId,
                beginTime, endTime, type, pageIndex, pageSize);
    }

    @Override
    public void loadMore() {
        LogUtil.e("加载更多数据: "+ userId+";"+pageIndex);
        isFirstPage = false;
        subscription = model.fetchShunBeanList(this, userId,
                beginTime, endTime, type, pageIndex, pageSize);
    }
}
