/*
 * Dialog callback for the competition detail screen in which only closing the dialog acts, by
 * calling navigateToApply(true); cancel and confirm do nothing.
 */
package com.sw.huomadianjing.module.competition.ui;

import com.sw.huomadianjing.utils.DialogUtils2;

class CompetitionDetailCallback implements DialogUtils2.DialogCallback {
    final CompetitionDetailActivity activity;

    CompetitionDetailCallback(CompetitionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() { }

    @Override
    public void onSure() { }

    @Override
    public void onClose() {
        activity.navigateToApply(true);
    }

}
