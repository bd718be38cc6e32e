/*
 * Queries records through QueryApiImpl as soon as it is built, forwarding type, uid, cityId and
 * order unchanged. Each result goes to the view's onCancelResult.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.request.QueryApiImpl;
import com.sw.huomadianjing.module.competition.view.CancelResultView;

public class CollectRecordPresenter extends BasePresenter<CancelResultView, BaseResult> implements PresenterLifecycle {

    private QueryApiImpl model;

    public CollectRecordPresenter(CancelResultView view, int type, int uid, int cityId, String order) {
        super(view);
        model = new QueryApiImpl();
        model.fetchRecords(this, type, uid, cityId, order);
    }

    @Override
    public void showData(BaseResult result) {
        super.showData(result);
        // Runs after super.showData, so the base class handles the result before the view sees it.
        view.onCancelResult(result);
    }
}
