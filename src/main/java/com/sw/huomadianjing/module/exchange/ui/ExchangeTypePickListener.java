/*
 * Applies a picked type: the label and selectedType are updated, then a new presenter loads page 1
 * for it at once, and its first successful result makes showExchangeList rebuild the adapter
 * whenever the type changed.
 */
package com.sw.huomadianjing.module.exchange.ui;

import cn.qqtheme.framework.picker.m;

import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.module.exchange.presenter.ExchangeListPresenter;

class ExchangeTypePickListener implements m.b {
    final ExchangeFragment fragment;

    ExchangeTypePickListener(ExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String type) {
        fragment.typeText.setText(type);
        fragment.selectedType = type;
        if ("".equals(type)) {
            fragment.selectedType = "";
        }
        fragment.presenter = new ExchangeListPresenter(fragment, AppConstants.currentUserId, fragment.selectedType, 1, 10);
    }
}
