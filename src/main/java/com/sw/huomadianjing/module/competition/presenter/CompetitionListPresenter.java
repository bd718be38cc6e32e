/*
 * Pages through the competition list. The constructor fetches the requested page. refresh goes
 * back to page 1, re-reading city and user from PrefsUtils, and loadMore fetches the current
 * pageNum with the stored filters. The refreshing flag records which kind of fetch is in flight,
 * so results and errors get matching codes. Each fetch overwrites the subscription field.
 */
package com.sw.huomadianjing.module.competition.presenter;

import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.module.competition.request.CompetitionListApi;
import com.sw.huomadianjing.module.competition.request.CompetitionListApiImpl;
import com.sw.huomadianjing.module.competition.view.CompetitionListView;
import com.sw.huomadianjing.utils.PrefsUtils;

import java.util.List;

public class CompetitionListPresenter extends BasePresenter<CompetitionListView, List<CompetitionList.DataEntity.CompetitionListEntity>>
        implements CompetitionPagingContract {
    private CompetitionListApi<List<CompetitionList.DataEntity.CompetitionListEntity>> model;
    private int cityId;
    private String cityName;
    private int userId;
    //显示第几页数据
    private int pageNum;
    private int gameId;
    //显示新数据
    private boolean refreshing = true;
    private boolean loaded;
    //每页多少条数据
    private int rows;

    public CompetitionListPresenter(CompetitionListView view, int cityId, String
            cityName, int gameId, int pageNum, int rows, int userId) {
        super(view);
        this.gameId = gameId;
        this.pageNum = pageNum;
        this.cityId = cityId;
        this.cityName = cityName;
        this.rows = rows;
        this.userId = userId;

        model = new CompetitionListApiImpl();
        subscription = model.fetchList(this, cityId, cityName, gameId, pageNum, rows, userId);
    }

    @Override
    public void showLoading() {
        // loaded turns true at the first successful result, so only the first load shows the
        // view's loading indicator; later refreshes and page loads do not.
        if (!loaded) {
            view.showLoading();
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // 2: refresh failed, 4: loading more failed
        view.onCompetitionsLoaded(null, (refreshing ? 2 : 4), true);
    }

    @Override
    public void refresh() {
        pageNum = 1;
        refreshing = true;
        cityId = PrefsUtils.getInt("cityId");
        cityName = PrefsUtils.getString("city");
        // An empty stored userId becomes 0; a non-numeric value makes parseInt throw
        // NumberFormatException.
        userId = TextUtils.isEmpty(PrefsUtils.getString("userId")) ? 0 : Integer.parseInt(PrefsUtils.getString("userId"));
        subscription = model.fetchList(this, cityId, cityName, gameId, pageNum, rows, userId);
    }

    @Override
    public void loadMore() {
        LogUtil.e("加载更多数据: " + gameId + ";" + pageNum);
        // loadMore reuses the cityId, cityName and userId from the last construction or refresh,
        // so a changed city applies only after refresh.
        refreshing = false;
        subscription = model.fetchList(this, cityId, cityName, gameId, pageNum, rows, userId);
    }

    @Override
    public void showData(List<CompetitionList.DataEntity.CompetitionListEntity> data) {
        loaded = true;
        if (data != null && data.size() > 0) {
            // Example: refresh sets pageNum to 1; a non-empty page raises it to 2, so the next
            // loadMore asks for page 2. A null or empty page leaves pageNum as it was, so the next
            // loadMore asks for the same page again.
            pageNum++;
        }
        // 1: refreshed data, 3: more data appended
        view.onCompetitionsLoaded(data, (refreshing ? 1 : 3), false);
    }
}
