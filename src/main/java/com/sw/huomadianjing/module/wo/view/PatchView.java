package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.PatchDownloadInfo;

/**
 * Takes the patch version that the server offers.
 */
public interface PatchView extends ViewCallback {
    void showPatchInfo(PatchDownloadInfo patchInfo);

    void dismiss();
}
