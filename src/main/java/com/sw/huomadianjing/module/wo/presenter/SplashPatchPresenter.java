/*
 * Requests patch download info for an app version and hands it to a PatchView. The view must be a
 * SplashActivity, because the constructor casts it to one. dismissLoading lets callers close the
 * view through its dismiss method.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.PatchDownloadInfo;
import com.sw.huomadianjing.module.SplashActivity;
import com.sw.huomadianjing.module.wo.api.StringRequest;
import com.sw.huomadianjing.module.wo.api.StringRequestImpl;
import com.sw.huomadianjing.module.wo.view.PatchView;

public class SplashPatchPresenter extends BasePresenter<PatchView, PatchDownloadInfo> {
    private StringRequest model;
    private SplashActivity activity;

    public SplashPatchPresenter(PatchView view, String appVersion) {
        super(view);
        model = new StringRequestImpl();
        model.request(this, appVersion);
        // Throws ClassCastException if the view is any other kind of PatchView.
        this.activity = (SplashActivity) view;
    }

    @Override
    public void showData(PatchDownloadInfo result) {
        super.showData(result);
        view.showPatchInfo(result);
    }

    public void dismissLoading() {
        view.dismiss();
    }
}
