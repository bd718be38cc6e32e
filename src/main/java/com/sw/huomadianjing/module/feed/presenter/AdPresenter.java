/*
 * Presenter for paged ads that fetches the first page through AdFetcher as soon as it is built.
 * refresh and loadMore then reuse one page counter, which moves forward only after a non-empty
 * page. Results go to AdResultListener with a mode code: 1 for first-page data, 3 for later pages,
 * and 2 or 4 for the matching failures.
 */
package com.sw.huomadianjing.module.feed.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.AdResult;
import com.sw.huomadianjing.module.ad.dialog.AdResultListener;
import com.sw.huomadianjing.module.ad.request.AdFetcher;
import com.sw.huomadianjing.module.ad.request.AdLoader;
import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract;

public class AdPresenter extends BasePresenter<AdResultListener, AdResult> implements CompetitionPagingContract {
    private AdLoader<AdResult> source;
    private boolean firstPage = true;
    private int page;
    private int pageSize;

    public AdPresenter(AdResultListener adResultListener, int page, int pageSize) {
        super(adResultListener);
        this.page = page;
        this.pageSize = pageSize;
        source = new AdFetcher();
        // This first subscription is not kept in the subscription field.
        source.fetchAds(this, page, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        view.hideLoading();
        // For example, a failed loadMore sends null with mode 4 and the failure flag set.
        view.onAdResult(null, firstPage ? 2 : 4, true);
    }

    @Override
    public void showData(AdResult data) {
        view.hideLoading();
        // A non-null result must carry a non-null entity list, because it is read here without a
        // check.
        if (data != null && data.data.entityList.size() > 0) {
            //若下次没有更多数据，则不自增。
            this.page++;
        }
        view.onAdResult(data, firstPage ? 1 : 3, false);

    }

    @Override
    public void refresh() {
        page = 1;
        firstPage = true;
        subscription = source.fetchAds(this, page, pageSize);
    }

    @Override
    public void loadMore() {
        firstPage = false;
        // firstPage stays false until refresh, so every later result is reported with mode 3 or 4.
        subscription = source.fetchAds(this, page, pageSize);
    }
}
