/*
 * Presenter for paged notices. The constructor loads the first page through NoticePagedSource,
 * whose start, data, completion and error hooks all call back into this presenter. refresh
 * restarts at page 1, and loadMore requests the stored page, which showData moves forward only
 * after a non-empty list. showNotice receives mode 1 or 3 for data and 2 or 4 for failures.
 */
package com.sw.huomadianjing.module.feed.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.NoticeBean;
import com.sw.huomadianjing.module.ad.dialog.NoticeView;
import com.sw.huomadianjing.module.ad.request.NoticePagedSource;
import com.sw.huomadianjing.module.ad.request.PagedSource;
import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract;

public class NoticePresenter extends BasePresenter<NoticeView, NoticeBean> implements CompetitionPagingContract {

    PagedSource<NoticeBean> source;  //所有的请求操作对象接口
    private String type;
    private boolean firstPage = true;
    private int page;
    private int pageSize;
    private boolean refreshing;  //是否需要加载对话框，静默加载时为false

    public NoticePresenter(NoticeView noticeView, int page, int pageSize, boolean refreshing) {
        super(noticeView);
        this.page = page;
        this.pageSize = pageSize;
        this.source = new NoticePagedSource();
        // NoticeStartAction calls showLoading during this subscribe, before refreshing is
        // assigned, so this first load shows no dialog.
        source.loadPage(this, page, pageSize);
        this.refreshing = refreshing;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown only while refreshing is true and a view is attached.
        if (refreshing && view != null) {
            view.showLoading();
        }
    }


    @Override
    public void onComplete() {
        super.onComplete();
        // NoticeSubscriber's onCompleted leads here, so the dialog is hidden even when no data
        // arrives.
        view.hideLoading();
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        view.hideLoading();
        view.showNotice(null, firstPage ? 2 : 4, true);
    }

    @Override
    public void showData(NoticeBean model) {
        view.hideLoading();
        refreshing = false;
        // For example, a non-empty page 3 moves page to 4 for the next loadMore.
        if (model != null && model.data.list.size() > 0) {
            //若下次没有更多数据，则不自增。
            this.page++;
        }
        // A null model is still forwarded, with a success mode and no failure flag.
        view.showNotice(model, firstPage ? 1 : 3, false);
    }

    @Override
    public void refresh() {
        page = 1;
        firstPage = true;
        subscription = source.loadPage(this, page, pageSize);
    }

    @Override
    public void loadMore() {
        firstPage = false;
        subscription = source.loadPage(this, page, pageSize);
    }
}
