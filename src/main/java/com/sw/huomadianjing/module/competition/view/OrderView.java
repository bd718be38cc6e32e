/*
 * Callback contract for a view that is handed an OrderInfo to show.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.OrderInfo;

public interface OrderView extends ViewCallback {

    void showOrder(OrderInfo orderInfo);
}
