/*
 * Forwards a tap on a row's action button to the adapter's fragment, passing the entry that was
 * bound when this listener was created.
 */
package com.sw.huomadianjing.module.exchange.ui;

import android.view.View;

import com.sw.huomadianjing.bean.ExchangeList.DataEntity.ListEntity.ExchangeEntity;

class ExchangeExchangeClickListener implements View.OnClickListener {
    final ExchangeAdapter adapter;
    final ExchangeEntity entity;

    ExchangeExchangeClickListener(ExchangeAdapter adapter, ExchangeEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.onExchangeClick(entity);
    }
}
