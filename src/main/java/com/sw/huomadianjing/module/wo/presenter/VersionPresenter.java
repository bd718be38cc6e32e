/*
 * Fetches the app version info for an app and channel and shows it in a VersionView.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.VersionInfo;
import com.sw.huomadianjing.module.wo.api.VersionApi;
import com.sw.huomadianjing.module.wo.api.VersionApiImpl;
import com.sw.huomadianjing.module.wo.view.VersionView;

public class VersionPresenter extends BasePresenter<VersionView, VersionInfo.AppVersion> {
    private VersionApi model = new VersionApiImpl();

    public VersionPresenter(VersionView view, String app, String channel) {
        super(view);
        model.fetchAppVersion(this, app, channel);
    }

    @Override
    public void showData(VersionInfo.AppVersion result) {
        // Needs a non-null result, since toString runs before any check; only the view is checked
        // for null.
        LogUtil.e(result.toString());
        if(view != null) {
            view.showVersion(result);
        }
    }

    /**
     * showError and onComplete are both empty, so the base handling for each is skipped.
     */
    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void onComplete() {
    }
}
