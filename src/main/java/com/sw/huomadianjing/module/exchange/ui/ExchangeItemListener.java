/*
 * Handles a tap on a whole row: the tap is dropped when ClickUtils.isFastClick() is true,
 * otherwise the entry at that position in the fragment adapter's data goes to onExchangeClick, the
 * same path the action button takes.
 */
package com.sw.huomadianjing.module.exchange.ui;

import android.view.View;

import com.sw.huomadianjing.bean.ExchangeList.DataEntity.ListEntity.ExchangeEntity;
import com.sw.huomadianjing.callback.SimpleOnItemClickListener;
import com.sw.huomadianjing.utils.ClickUtils;

class ExchangeItemListener extends SimpleOnItemClickListener {
    final ExchangeFragment fragment;

    ExchangeItemListener(ExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickUtils.isFastClick()) return;// 防止重复点击
        ExchangeEntity item = (ExchangeEntity) fragment.adapter.getData().get(position);
        fragment.onExchangeClick(item);
    }
}
