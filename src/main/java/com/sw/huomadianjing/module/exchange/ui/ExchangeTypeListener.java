/*
 * Registered on the type picker, but its callback body is empty, so it takes no action.
 */
package com.sw.huomadianjing.module.exchange.ui;

import cn.qqtheme.framework.picker.m;

class ExchangeTypeListener implements m.a_2 {
    final ExchangeFragment fragment;

    ExchangeTypeListener(ExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String selected) {

    }
}
