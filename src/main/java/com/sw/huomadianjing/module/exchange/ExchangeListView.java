package com.sw.huomadianjing.module.exchange;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.ExchangeList;

import java.util.List;

public interface ExchangeListView extends ViewCallback {
    /**
     * Delivers one page of exchange entries together with its page number and a refresh flag. The
     * implementer decides how to use the flag.
     */
    void showExchangeList(List<ExchangeList.DataEntity.ListEntity.ExchangeEntity> exchangeList, int currentPage, boolean isRefresh);
}
