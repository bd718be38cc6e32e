package com.sw.huomadianjing.module.exchange;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.ExchangeList;

import java.util.List;

public interface ExchangeListView extends ViewCallback {
    /**
     * Delivers one page of exchange entries together with its state code (1 refreshed, 2 refresh
     * failed, 3 more loaded, 4 load-more failed) and a reload flag. The implementer decides how to
     * use the flag.
     */
    void showExchangeList(List<ExchangeList.DataEntity.ListEntity.ExchangeEntity> exchangeList, int stateCode, boolean needReload);
}
