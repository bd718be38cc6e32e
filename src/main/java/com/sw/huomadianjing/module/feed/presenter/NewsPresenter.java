/*
 * Presenter for news filtered by city. The constructor requests the first page through
 * NewsPagedRequest and stores the current time as the last news check. refresh restarts at page 1,
 * and loadMore asks for the stored page, which showData moves forward only after a non-empty page.
 * showNews receives mode 1 or 3 for first-page or later data, and 2 or 4 for failures.
 */
package com.sw.huomadianjing.module.feed.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.NewsBean;
import com.sw.huomadianjing.module.ad.dialog.NewsView;
import com.sw.huomadianjing.module.ad.request.NewsPagedRequest;
import com.sw.huomadianjing.module.ad.request.PagedApiRequest;
import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract;
import com.sw.huomadianjing.utils.DateUtils;
import com.sw.huomadianjing.utils.PrefsUtils;

public class NewsPresenter extends BasePresenter<NewsView, NewsBean> implements CompetitionPagingContract {

    PagedApiRequest<NewsBean> source;  //所有的请求操作对象接口
    private String city;
    private boolean firstPage = true;
    private int page;
    private int pageSize;
    private boolean refreshing;  //是否需要加载对话框，静默加载时为false

    public NewsPresenter(NewsView newsView, String city, int page, int pageSize, boolean refreshing) {
        super(newsView);
        this.city = city;
        this.page = page;
        this.pageSize = pageSize;
        this.source = new NewsPagedRequest();
        // The request starts before refreshing is assigned, so any showLoading made during this
        // subscribe sees false and shows no dialog.
        source.request(this, city, page, pageSize);
        //发送服务器执行这个操作：获取最新新闻，那么就更新最后获取新闻的时间点
        PrefsUtils.putString("lastCheckNewsTime", DateUtils.formatDateTime(System.currentTimeMillis()));
        this.refreshing = refreshing;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        if (refreshing && view != null) {
            view.showLoading();
        }
    }


    @Override
    public void onComplete() {
        super.onComplete();
        // This hides any dialog left open once the request completes.
        view.hideLoading();
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        view.hideLoading();
        view.showNews(null, firstPage ? 2 : 4, true);
    }

    @Override
    public void showData(NewsBean model) {
        view.hideLoading();
        // After the first data arrives, later loads run silently until refreshing is set again.
        refreshing = false;
        // For example, page starts at 1, so a non-empty page 1 makes it 2 and the next loadMore
        // asks for page 2, while an empty page leaves it unchanged.
        if (model != null && model.data.rows.size() > 0) {
            //若下次没有更多数据，则不自增。
            this.page++;
        }
        // A null model reaches no view method here.
        if (model != null) {
            view.showNews(model.data, firstPage ? 1 : 3, false);
        }
    }

    @Override
    public void refresh() {
        page = 1;
        firstPage = true;
        subscription = source.request(this, city, page, pageSize);
    }

    @Override
    public void loadMore() {
        firstPage = false;
        subscription = source.request(this, city, page, pageSize);
    }
}
