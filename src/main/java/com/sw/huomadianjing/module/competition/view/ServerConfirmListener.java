/*
 * Confirm callback for the server picker; it ignores the name it gets, so submitApply only goes
 * ahead if ServerPickListener has already set a nonzero serverIdNum.
 */
package com.sw.huomadianjing.module.competition.view;

class ServerConfirmListener implements cn.qqtheme.framework.picker.m.b {
    final ApplyCompetitionView view;

    ServerConfirmListener(ApplyCompetitionView applyCompetitionView) {
        view = applyCompetitionView;
    }

    @Override
    public void a(String serverName) {
        view.submitApply();
    }
}
