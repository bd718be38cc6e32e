/*
 * Uploads an avatar image and reports the result to a UserinfoView. The upload starts in the
 * constructor. showLoading shows the view's indicator, and showError and onComplete both hide it,
 * so it is cleared on failure as well as on completion. A non-null result goes to
 * onUploadImageResult; a null one is only logged.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.UploadImageResult;
import com.sw.huomadianjing.module.wo.api.UploadImageApi;
import com.sw.huomadianjing.module.wo.api.UploadImageApiImpl;
import com.sw.huomadianjing.module.wo.view.UserinfoView;

/**
 * 上传图片
 *
 */
public class UploadImagePresenter extends BasePresenter<UserinfoView, UploadImageResult> {
    private UploadImageApi model;
    private UserinfoView userinfoView;
    /**
     * Keeps the userAvatar argument that was given to the constructor.
     */
    private String requestArg;

    public UploadImagePresenter(UserinfoView view, String userAvatar) {
        super(view);
        userinfoView = view;
        requestArg = userAvatar;
        model = new UploadImageApiImpl();
        model.uploadImage(this, userAvatar);
    }

    /**
     * userinfoView and view are the same object, so loading changes reach the one view.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        userinfoView.showLoading();
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        userinfoView.hideLoading();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        userinfoView.hideLoading();
    }

    @Override
    public void showData(UploadImageResult result) {
        super.showData(result);
        // The base handling runs first, for null results too.
        if(result != null) {
            userinfoView.onUploadImageResult(result);
        }else {
            LogUtil.e("上传图片发生了错误，不可能没有实体返回，也许是网络，或其他。");
        }
    }
}
