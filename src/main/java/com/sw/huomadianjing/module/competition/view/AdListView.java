/*
 * Callback contract for a view that is handed a list of ad entries to display.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.AdResult;

import java.util.List;

public interface AdListView extends ViewCallback {

    void showAds(List<AdResult.AdsEntity> ads);
}
