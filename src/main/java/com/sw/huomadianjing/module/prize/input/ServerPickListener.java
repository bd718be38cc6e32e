/*
 * Callback whose a(String) shows the chosen text in the owning view's server field and stores it
 * untrimmed as rechargeServer.
 */
package com.sw.huomadianjing.module.prize.input;

class ServerPickListener implements cn.qqtheme.framework.picker.m.a_2 {
    final GameAccountInputView inputView;

    ServerPickListener(GameAccountInputView gameAccountInputView) {
        inputView = gameAccountInputView;
    }

    @Override
    public void a(String str) {
        inputView.serverInput.setText(str);
        inputView.rechargeServer = str;
    }
}
