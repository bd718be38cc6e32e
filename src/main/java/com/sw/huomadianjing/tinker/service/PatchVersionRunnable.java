/*
 * Records the outcome of a patch attempt in preferences: a successful result stores the current
 * AppConstants.patchVersion under "patchVersion", a failed one stores -1, so readers can tell the
 * two apart.
 */
package com.sw.huomadianjing.tinker.service;

import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.tencent.tinker.lib.service.PatchResult;

class PatchVersionRunnable implements Runnable {

    final SampleResultService service;
    final PatchResult result;

    PatchVersionRunnable(SampleResultService service, PatchResult result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.isSuccess) {
            PrefsUtils.putInt("patchVersion", AppConstants.patchVersion);
        } else {
            PrefsUtils.putInt("patchVersion", -1);
        }
    }
}
