/*
 * Chooses one ActionApi implementation from the CollectHitsType and runs it at once with the given
 * id, with this presenter as the callback. AD maps to ApplyApiImpl, NEWS to CancelApiImpl and
 * NOTICE to ConfirmApiImpl. Results go only through BasePresenter's handling.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.presenter.Enum.CollectHitsType;
import com.sw.huomadianjing.module.competition.request.ActionApi;
import com.sw.huomadianjing.module.competition.request.ApplyApiImpl;
import com.sw.huomadianjing.module.competition.request.CancelApiImpl;
import com.sw.huomadianjing.module.competition.request.ConfirmApiImpl;

public class CollectHitsPresenter extends BasePresenter<ViewCallback, BaseResult> implements PresenterLifecycle {

    private ActionApi model;

    public CollectHitsPresenter(ViewCallback view, int id, CollectHitsType type) {
        super(view);
        switch (type) {
            case AD:
                model = new ApplyApiImpl();
                break;
            case NEWS:
                model = new CancelApiImpl();
                break;
            case NOTICE:
                model = new ConfirmApiImpl();
                break;
            default:
                break;
        }
        // Every branch reaches this call, and the same id is passed whichever implementation was
        // chosen.
        model.execute(this, id);
    }

    @Override
    public void showData(BaseResult result) {
        // Only the base class handling runs; this presenter calls no view method of its own.
        super.showData(result);

    }
}
