/*
 * Callback whose a(String) puts the chosen text into the owning GameAccountInputView's account
 * field and stores its trimmed form as gameAccount.
 */
package com.sw.huomadianjing.module.prize.input;

class AccountPickListener implements cn.qqtheme.framework.picker.m.a_2 {
    final GameAccountInputView inputView;

    AccountPickListener(GameAccountInputView gameAccountInputView) {
        inputView = gameAccountInputView;
    }

    @Override
    public void a(String str) {
        inputView.accountInput.setText(str);
        inputView.gameAccount = str.trim();
    }
}
