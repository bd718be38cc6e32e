/*
 * View callback for the news list, taking a page of entries, a redraw mode code and a
 * network-failure flag.
 */
package com.sw.huomadianjing.module.ad.dialog;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.NewsBean;

public interface NewsView extends ViewCallback {
    void showNews(NewsBean.DataEntity data, int redrawStrategy, boolean showNetWorkFailView);
}
