/*
 * Callback for the one-button reminder dialog that ApplyCompetitionView opens when a role lookup
 * fails; it keeps that view, and sure, close and cancel change none of its state.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.utils.DialogUtils2;

class ReportDialogListener implements DialogUtils2.DialogCallback {
    final ApplyCompetitionView view;

    ReportDialogListener(ApplyCompetitionView applyCompetitionView) {
        view = applyCompetitionView;
    }

    @Override
    public void onSure() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onCancel() {
    }
}
