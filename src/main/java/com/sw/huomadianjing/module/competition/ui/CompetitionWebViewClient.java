/*
 * Each link the page follows is loaded in the same WebView. Returning true marks the navigation as
 * handled, so the system does not hand the link to another app.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the match pages' links inside the tab's WebView.
 */
class CompetitionWebViewClient extends WebViewClient {
    final CompetitionWebFragment fragment;

    CompetitionWebViewClient(CompetitionWebFragment competitionWebFragment) {
        this.fragment = competitionWebFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
