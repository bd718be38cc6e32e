/*
 * Callback contract for a view that is handed a WZRYMatchHistory to display.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.WZRYMatchHistory;

public interface MatchHistoryView extends ViewCallback {

    void showMatchHistory(WZRYMatchHistory wzryMatchHistory);
}
