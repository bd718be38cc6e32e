/*
 * Shows a competition page in a ProgressWebView. The URL and optional match id come from the
 * arguments set by the two factory methods, and initViews finds the views and loads the page with
 * CompetitionWebViewClient and CompetitionChromeClient attached. When JavaScript alerts arrive,
 * the chrome client calls back into package-private members here: openMatchHistory, openPrizePage,
 * needReload, loginType and REQUEST_CODE_LOGIN. needReload makes the page reload when its tab
 * becomes visible again, and server results that ask for login open the QQ login screen.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.view.BaseResultActionView;
import com.sw.huomadianjing.module.wo.ui.UserinfoActivity;
import com.sw.huomadianjing.module.wo.view.ProgressWebView;
import com.sw.huomadianjing.network.Enum.FragmentType;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description 赛事详情界面
 */
@ActivityFragmentInject(
        contentViewId = R.layout.layout_fragment_webview
)
public class CompetitionWebFragment extends BaseFragment implements BaseResultActionView {
    /**
     * Request code the chrome client uses when it starts QQ login for a result.
     */
    public static final int REQUEST_CODE_LOGIN = 100;
    /**
     * web 路径 key
     */
    protected static final String KEY_PATH_URL = "path_url";
    protected static final String KEY_MATCH_ID = "matchId";

    protected String url;
    protected int matchId;

    protected ProgressWebView webView;
    ProgressBar progressBar;

    /**
     * Login type forwarded as the type extra to QQLoginActivity; no shown code changes it from 0.
     */
    int loginType = 0;
    /**
     * Set by the chrome client after an expired QQ authorization, so that setUserVisibleHint
     * reloads the page the next time this tab is shown.
     */
    boolean needReload = false;

    public static CompetitionWebFragment newInstance(String url) {
        CompetitionWebFragment fragment = new CompetitionWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH_URL, url);
        fragment.setArguments(bundle);
        LogUtil.d(url);
        return fragment;
    }

    /**
     * Like newInstance but also stores matchId; fragments made with newInstance read matchId back
     * as 0, the Bundle default.
     */
    public static CompetitionWebFragment newInstanceWithMatch(String url, int matchId) {
        CompetitionWebFragment fragment = new CompetitionWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH_URL, url);
        bundle.putInt(KEY_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        LogUtil.d(url);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(KEY_PATH_URL);
            matchId = getArguments().getInt(KEY_MATCH_ID);
        }
    }

    @Override
    protected void initViews(View view) {
        webView = view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        progressBar = view.findViewById(R.id.pb_progress);

        loadPage();
    }

    /*
     * 加载界面
     */
    private void loadPage() {
        // An empty or null URL only shows a toast and leaves the WebView blank.
        if(TextUtils.isEmpty(url)){
            Toast.makeText(getActivity(),"传递的网页路径有误",Toast.LENGTH_SHORT).show();

        }else{
            LogUtil.i("competion detail ==== >> " + url);
            webView.setBackgroundColor(Color.parseColor("#1E2A2C"));
            webView.loadUrl(url);
            webView.setWebViewClient(new CompetitionWebViewClient(this));
            webView.setWebChromeClient(new CompetitionChromeClient(this));
            // LOAD_NO_CACHE makes every load and reload fetch the page from the network.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    /*
     * 我的奖品
     */
    final void openPrizePage() {
        Intent intent=new Intent(getActivity(), UserinfoActivity.class);
        intent.putExtra("type", FragmentType.PRICE);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The page reloads only when this tab becomes visible while needReload is set. The flag is
        // set only by the chrome client, which exists only after loadPage has run, so webView is
        // already assigned by then.
        super.setUserVisibleHint(isVisibleToUser);
        //切换了tab
        if(isVisibleToUser && needReload) {
            //重新刷新一遍
            webView.reload();
        }
    }

    /**
     * 对战记录
     */
    final void openMatchHistory() {
        Intent intent = new Intent(getActivity(), WzryMathHistoryActivity.class);
        intent.putExtra("matchID", matchId);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WebviewFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WebviewFragment");
    }

    /**
     * 网络发生变化时，需要重新进行加载
     */
    public void reloadPage() {
        // reloadPage may be called before initViews has run, and in that case it does nothing.
        if(webView != null){
            webView.reload();
        }
    }

    @Override
    public void onAcceptResult(BaseResult object) { }

    @Override
    public void onRejectResult(BaseResult object) {
        // A successful result only shows its message. A failure with code 30001 shows the message
        // and opens QQ login with loginType and matchId, started without a result, unlike the
        // chrome client's path. Other failure codes are ignored.
        if (object.success == true) {
            this.showToast(object.message);
        } else {
            switch (object.code) {
                case 30001: //需要登录
                    this.showToast(object.message);
                    //弹出QQ登录框，重新登录
                    Intent intent = new Intent(getActivity(), QQLoginActivity.class);
                    intent.putExtra("type", loginType);
                    intent.putExtra("matchId", matchId);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 提供给JS调用的一个_JavaScript接口
     * 获取JS 根据屏幕，自动传递给java的值，通知android显示界面高度
     */
    class HeightJsBridge{
        /**
         * Enclosing fragment, used by ResizeRunnable to reach its resources and WebView.
         */
        final CompetitionWebFragment outer = CompetitionWebFragment.this;

        private HeightJsBridge() {
        }

        /**
         * JavaScript interface methods are called off the main thread, so the resize is posted to
         * the UI thread through ResizeRunnable.
         */
        @JavascriptInterface
        public void setWebHeight(final float height){
            //web页面高度
            CompetitionWebFragment.this.getActivity().runOnUiThread(new ResizeRunnable(this, height));
        }
    }
}
