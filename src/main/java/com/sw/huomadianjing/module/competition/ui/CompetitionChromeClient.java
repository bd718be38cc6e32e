/*
 * Chrome client for CompetitionWebFragment that turns JavaScript alert messages into native
 * actions and mirrors page-load progress in the fragment's progress bar.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.facebook.stetho.common.LogUtil;

class CompetitionChromeClient extends WebChromeClient {
    final CompetitionWebFragment fragment;
    CompetitionChromeClient(CompetitionWebFragment competitionWebFragment) {
        this.fragment = competitionWebFragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        LogUtil.e("alert:" + message);
        result.confirm();
        if ("myRecord".equals(message)) {
            fragment.openMatchHistory();
        } else if ("jumpPrize".equals(message)) {
            fragment.openPrizePage();
        } else if (String.valueOf(30001).equals(message)) {
            fragment.showToast("QQ授权失效，请重新登录");
            fragment.needReload = true;
            Intent intent=new Intent(fragment.getActivity(), QQLoginActivity.class);
            intent.putExtra("type", fragment.loginType);
            intent.putExtra("matchId", fragment.matchId);
            fragment.getActivity().startActivityForResult(intent, fragment.REQUEST_CODE_LOGIN );
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        fragment.webView.setProgress(100);
        // The bar is hidden at 100 and shown again whenever a later load reports less, so a reload
        // after a finished load shows progress again.
        if (progress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            if (fragment.progressBar.getVisibility() == View.GONE)
                fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.progressBar.setProgress(progress);
        }
        super.onProgressChanged(view, progress);
    }
}
