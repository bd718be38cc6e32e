/*
 * Receives the account chosen in the account picker, shows it in the form, keeps the trimmed
 * value, then tries to submit the application.
 */
package com.sw.huomadianjing.module.competition.view;

class AccountPickListener implements cn.qqtheme.framework.picker.m.a_2 {
    final ApplyCompetitionView view;

    AccountPickListener(ApplyCompetitionView applyCompetitionView) {
        view = applyCompetitionView;
    }

    @Override
    public void a(String account) {
        view.accountInput.setText(account);
        view.account = account.trim();
        view.submitApply();
    }
}
