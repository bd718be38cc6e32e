/*
 * Lists the game accounts bound to the current user in an AutoLoadMoreRecyclerView, or shows an
 * empty placeholder. initViews reads the "GameAccounts" intent extra. A positive value starts an
 * AccountBindPresenter for the stored userId, and any other value goes straight to the empty view.
 * showGameAccount, from GameAccountView, either sends the user to login, fills the list with a
 * GameAccountAdapter or falls back to the empty view. Umeng page analytics bracket resume and
 * pause.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.base.BaseRecyclerAdapter;
import com.sw.huomadianjing.base.SpacingItemDecoration;
import com.sw.huomadianjing.bean.GameAccount;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.wo.presenter.AccountBindPresenter;
import com.sw.huomadianjing.module.wo.view.GameAccountView;
import com.sw.huomadianjing.utils.DensityUtils;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.User;
import com.sw.huomadianjing.utils.UiUtils;
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.activity_game_accounts,
        toolbarTitle = R.id.title,
        enableSlidr = true)  // 是否支持滑动取消
public class GameAccountsActivity extends BaseActivity implements GameAccountView {

    protected RelativeLayout container;
    private ProgressBar progressBar;
    private AutoLoadMoreRecyclerView recyclerView;
    private BaseRecyclerAdapter<GameAccount.DataEntity> adapter;
    /**
     * Value of the "GameAccounts" extra; it is 0 when the extra is absent, which skips loading.
     */
    private int source;
    private View emptyView;

    @Override
    protected void initViews() {
        titleView.setText("已绑游戏账号");
        container = (RelativeLayout) findViewById(R.id.rl_container);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        recyclerView = (AutoLoadMoreRecyclerView) findViewById(R.id.list);
        source = getIntent().getIntExtra("GameAccounts", 0);
        if (source > 0) {
            // The stored userId must be a numeric string here; the third argument is passed as 0.
            new AccountBindPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")), 0);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        // Hides the spinner itself, because on the no-source path nothing else hides it.
        hideLoading();
        emptyView = UiUtils.createEmptyView(this, 0, "还没有绑定游戏账号哦~");
        emptyView.setId(R.id.id_null_price_layout);
        // Replaces whatever container held with the placeholder, sized -1 by -1, which is
        // MATCH_PARENT in both directions.
        container.removeAllViews();
        container.addView(emptyView, -1, -1);
    }

    @Override
    public void showGameAccount(GameAccount account) {
        // Only a failed response with code 10008 clears the saved user, opens LoginActivity and
        // closes this screen. Any other response, even a failed one, goes on to the list check.
        if (!account.success && account.code == 10008) {
            User.INSTANCE.clearUserInfo();
            Intent intent = new Intent(AppHelper.getContext(), LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            List<GameAccount.DataEntity> accountList = account.list;
            // A null or empty list ends in the empty view rather than an empty RecyclerView.
            if (accountList != null && accountList.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                // One LinearLayoutManager is shared by the adapter and the RecyclerView. Items get
                // 10dp spacing, converted to pixels, and a 250 ms animation.
                adapter = new GameAccountAdapter(this, this, accountList, true, layoutManager);
                recyclerView.withLayoutManager(layoutManager).withItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 10.0F)))
                        .withItemAnimator(new DefaultItemAnimator())
                        .setAnimDuration(250)
                        .withAdapter(adapter);
            } else {
                showEmptyView();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GameAccountsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GameAccountsActivity");
        MobclickAgent.onPause(this);
    }
}
