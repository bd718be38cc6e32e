/*
 * View callback reporting which prize entry was clicked, along with its position in the list.
 */
package com.sw.huomadianjing.module.prize.input;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.PrizeList;

public interface PrizeItemCallback extends ViewCallback {
    void onPrizeItemClicked(PrizeList.DataEntity prizeItem, int position);
}
