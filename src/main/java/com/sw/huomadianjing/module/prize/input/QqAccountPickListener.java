/*
 * Copies the item string passed to a into the owning QqAccountView's account field.
 */
package com.sw.huomadianjing.module.prize.input;

class QqAccountPickListener implements cn.qqtheme.framework.picker.m.a_2 {
    final QqAccountView owner;

    QqAccountPickListener(QqAccountView owner){
        this.owner = owner;
    }

    @Override
    public void a(String item) {
        owner.accountInput.setText(item);
    }
}
