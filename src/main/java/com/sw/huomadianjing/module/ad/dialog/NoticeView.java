/*
 * View callback for the notice list, taking a page of notices, a redraw mode code and a
 * network-failure flag.
 */
package com.sw.huomadianjing.module.ad.dialog;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.NoticeBean;

public interface NoticeView extends ViewCallback {

    void showNotice(NoticeBean data, int redrawStrategy, boolean showNetWorkFailView);
}
