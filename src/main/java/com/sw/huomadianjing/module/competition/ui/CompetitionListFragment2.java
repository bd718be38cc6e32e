/*
 * Shows a paged list of competitions filtered by city and game, with pull-to-refresh and
 * load-more. newInstance stores the filters as arguments, onCreate reads them, and initViews
 * creates a CompetitionListPresenter starting at page 1; onCompetitionsLoaded receives its results
 * together with a result code. The first result that has items builds the adapter and attaches the
 * helper listeners, which hold this fragment and use its package-private fields. Empty or failed
 * results put a placeholder view into container instead. Row taps and each row's rule, prize and
 * rank buttons all end in openDetail, which starts CompetitionDetailActivity.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.base.BaseRecyclerAdapter;
import com.sw.huomadianjing.base.SpacingItemDecoration;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.module.competition.presenter.CompetitionListPresenter;
import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract;
import com.sw.huomadianjing.module.competition.view.CompetitionListView;
import com.sw.huomadianjing.network.Enum.Game;
import com.sw.huomadianjing.utils.ClickUtils;
import com.sw.huomadianjing.utils.DateUtils;
import com.sw.huomadianjing.utils.DensityUtils;
import com.sw.huomadianjing.utils.LoadingViewFactory;
import com.sw.huomadianjing.utils.LogUtils;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.UiUtils;
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView;
import com.sw.huomadianjing.widget.refresh.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

/**
 * 赛事列表
 */
@ActivityFragmentInject(contentViewId = R.layout.fragment_listview)
public class CompetitionListFragment2 extends BaseFragment<CompetitionPagingContract> implements CompetitionListView {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String GAME_ID = "gameId";
    private static final String CITY_ID = "cityId";
    private static final String CITY_NAME = "cityName";
    private static final String ROWS = "rows";

    /**
     * Package-private so the listener helpers in this package can reach the list and the adapter.
     */
    AutoLoadMoreRecyclerView recyclerView;
    protected RelativeLayout container;
    View loadingView;
    View emptyView;
    View failedView;

    private int gameId;
    private int cityId;
    private String cityName;
    private int rows;

    /**
     * Last value passed to setUserVisibleHint; it gates the loading view and the reload in
     * onResume.
     */
    private boolean visibleToUser;
    /**
     * Null until a refresh first returns items; the load-more callbacks depend on it existing.
     */
    BaseRecyclerAdapter<CompetitionList.DataEntity.CompetitionListEntity> adapter;
    private static Fragment parentFragment;
    private RefreshLayout refreshLayout;

    /**
     * Packs the filter values into the fragment arguments so they survive fragment recreation; the
     * fields themselves are only filled later, in onCreate.
     */
    public static CompetitionListFragment2 newInstance(Fragment fragment, int cityId, String cityName, int gameId, int rows) {
        CompetitionListFragment2.parentFragment = fragment;
        CompetitionListFragment2 listFragment = new CompetitionListFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt(GAME_ID, gameId);
        bundle.putInt(CITY_ID, cityId);
        bundle.putString(CITY_NAME, cityName);
        bundle.putInt(ROWS, rows);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.visibleToUser = isVisibleToUser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the ids and rows stay 0 and cityName stays null.
        if (getArguments() != null) {
            gameId = getArguments().getInt(GAME_ID);
            cityId = getArguments().getInt(CITY_ID);
            cityName = getArguments().getString(CITY_NAME);
            rows = getArguments().getInt(ROWS);
        }

        // This changes the background of the host activity's whole window, not just this fragment.
        getActivity().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume to time the page for analytics.
        MobclickAgent.onPageEnd("CompetitionListFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        parentFragment = null;
    }

    /**
     * Dispatches results by code: 1 is refresh ok, 2 is refresh failed, 3 is load-more ok and 4 is
     * load-more failed. Any other code is handled like an initial failure.
     */
    @Override
    public void onCompetitionsLoaded(List<CompetitionList.DataEntity.CompetitionListEntity> competitions, int errCode, boolean isEmpty) {

        // Hides any placeholder first; showList may add a new one below.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        switch (errCode) {
            case 1: // 刷新成功

                refreshLayout.notifyRefresh();
                // The first successful refresh builds the adapter and wires up the list. Later
                // refreshes swap the data in place.
                if (adapter == null) {

                    showList(competitions, isEmpty);

                } else {
                    // An empty refresh still clears the adapter, then shows the empty or failed
                    // placeholder over the list.
                    if (competitions == null || competitions.isEmpty()) {
                        adapter.setData(competitions);
                        showList(null, isEmpty);
                    } else {
                        adapter.setData(competitions);
                    }
                }

                // While more pages remain, this shows the footer and releases the list's loading
                // state so that scrolling can trigger the next page.
                if (adapter != null && recyclerView.hasMoreData()) {
                    adapter.showLoadMoreFooter();
                    recyclerView.finishLoadMore();
                }

                break;
            case 2: // 刷新失败

                refreshLayout.notifyRefresh();
                // A failed refresh keeps any rows already shown. The placeholder appears only when
                // nothing has been listed yet.
                if (adapter == null) {
                    showList(null, isEmpty);
                }

                break;
            case 3: // 加载更多成功

                // Cases 3 and 4 use adapter without a null check. They follow LoadMoreListener,
                // which showList installs only after it has created the adapter.
                if (competitions == null || competitions.size() == 0) {
                    // An empty page ends paging. The footer stays only when the adapter reports
                    // more than two items, and setNoMoreData stops further load requests.
                    if (adapter.getItemCount() > 2) {
                        adapter.showLoadMoreFooter();
                    } else {
                        adapter.hideLoadMoreFooter();
                    }
                    recyclerView.setNoMoreData();
                } else {
                    // For a non-empty page, this drops the footer that onLoadMore showed, appends
                    // the rows and lets the list ask for more again.
                    adapter.hideLoadMoreFooter();
                    adapter.addData(competitions);
                    recyclerView.finishLoadMore();
                }

                break;
            case 4: // 加载更多失败
                adapter.hideLoadMoreFooter();
                recyclerView.finishLoadMore();
                break;
            default:
                if (adapter == null) {
                    showList(null, isEmpty);
                }
                break;
        }
    }

    /**
     * isEmpty picks the load-failed view, whose tv_failed_info retries through onClick; otherwise
     * a picture for the game is shown. Each call replaces the earlier placeholder view in container.
     */
    private void showList(List<CompetitionList.DataEntity.CompetitionListEntity> competitions, boolean isEmpty) {

        // The old placeholder is removed before a new one is added, so the container holds at most
        // one.
        if (competitions == null || competitions.size() == 0) {
            if (emptyView != null) {
                container.removeView(emptyView);
            }
            if (isEmpty) {
                emptyView = UiUtils.createLoadFailedView(getActivity(), "");
                emptyView.setId(R.id.id_null_price_layout);
                failedView = emptyView.findViewById(R.id.tv_failed_info);
                failedView.setOnClickListener(this);
            } else {
                // resId stays 0 for a game id outside these cases.
                int resId = 0;
                switch (Game.valueOf(gameId)) {
                    case LOL:
                        resId = R.drawable.nodata_lol;
                        break;
                    case TANK_WORLD:
                        resId = R.drawable.nodata_tank;
                        break;
                    case THREE_HUNDRED_HEROS:
                        resId = R.drawable.nodata_three_hundred;
                        break;
                    case DREAM_THREE_KINGDOMS:
                        resId = R.drawable.nodata_three_dream;
                        break;
                    case KING_OF_GLORY:
                        resId = R.drawable.nodata_king_of_golory;
                        break;
                }
                emptyView = UiUtils.createEmptyView(getActivity(), resId, "暂时还没有比赛哦~");
            }

            container.addView(emptyView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (this.adapter != null) {
                adapter.setEmptyView(null);
            }

            // Returns before any adapter is built, so an empty first result leaves adapter null
            // and the next successful refresh goes through showList again.
            return;

        } else {

            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
        }

        // From onCompetitionsLoaded, this point is reached only with items and only while adapter
        // is null, so the listeners below are attached once.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        adapter = new CompetitionListAdapter(this, getActivity(), competitions, true, layoutManager);
        adapter.setOnItemClickListener(new ItemClickListener(this));

        // Sets 10dp spacing between rows and a 250ms item animation.
        recyclerView.withLayoutManager(layoutManager).withItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(getActivity(), 10.0F)))
                .withItemAnimator(new DefaultItemAnimator()).setAnimDuration(250).withAdapter(adapter);

        //加载更多
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        //下拉刷新
        refreshLayout.setRefreshListener(new RefreshListener2(this));

    }

    /**
     * Rapid repeat taps are ignored, as judged by ClickUtils. position must be valid in
     * adapter.getData(). clickId is 0 for rules, 1 for prizes and 2 for rankings, as sent by
     * onClick and ItemClickListener.
     */
    final void openDetail(int position, int clickId) {
        if (!ClickUtils.isFastClick()) {
            LogUtils.e("item的位置：" + position);
            final CompetitionList.DataEntity.CompetitionListEntity competition = adapter.getData().get(position);
            final Intent intent = new Intent(getActivity(), CompetitionDetailActivity.class);
            intent.putExtra("formatedMatchTime", DateUtils.toShortDateTime(competition.beginTime) + " - " + DateUtils.toShortDateTime(competition.endTime));
            intent.putExtra("click_id", clickId);
            intent.putExtra("CompetitionEntity", competition);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 是否可进入
     */
    private boolean canEnter(CompetitionList.DataEntity.CompetitionListEntity entity) {
        boolean enterFlag = false;
//state：Doing 进行中，Finish 已结束，Applying 报名中
        if ("Finish".equals(entity.state) || "Notstart".equals(entity.state)) {
            enterFlag = false;
        } else if ("Doing".equals(entity.state)) {

            // 同State（进行中）下，需要比较“报名截止时间”和“当前时间”的关系
            if (DateUtils.parseDateMinute(entity.applyEndTime) > System.currentTimeMillis()) {
                // “报名截止时间”晚于“当前时间”，即，“当前时间”还没到“报名截止时间”，即当前可报名
                enterFlag = true;
            }

        } else {

            // Random
            Random random = new Random();
            enterFlag = random.nextBoolean();
        }

        return enterFlag;
    }


    @Override
    protected void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        container = view.findViewById(R.id.container);
        refreshLayout = view.findViewById(R.id.ptr_layout);
        // Starts at page 1 with rows items per page. The stored userId must be numeric text,
        // because Integer.parseInt throws on anything else; an empty userId becomes 0.
        presenter = new CompetitionListPresenter(
                this,
                cityId,
                cityName,
                gameId,
                1,
                rows,
                TextUtils.isEmpty(PrefsUtils.getString("userId")) ? 0 : Integer.parseInt(PrefsUtils.getString("userId"))
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CompetitionListFragment");

        // Refreshes after returning from a detail screen that set alreadyApplied, but only on the
        // page currently visible.
        if (CompetitionDetailActivity.alreadyApplied && visibleToUser) {
            reload();
        }
    }

    @Override
    public void showLoading() {
        // Hidden pages show no loading view. The view is created once and re-added on each call,
        // so hideLoading must run before the next showLoading, because a view that still has a
        // parent cannot be added again.
        if (visibleToUser) {
            if (loadingView == null) {
                loadingView = LoadingViewFactory.getInstance().createLoadingView(getActivity(), "res", R.drawable.loading_fresco);
            }
            container.addView(loadingView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void hideLoading() {
        container.removeView(loadingView);
    }

    @Override
    public void onClick(View v) {
        // Row buttons carry their adapter position as their tag, set in
        // CompetitionListAdapter.bindItem.
        switch (v.getId()) {
            case R.id.tv_competition_rule:
                onItemAction(((int) v.getTag()), 0);
                break;
            case R.id.tv_competition_prize:
                onItemAction(((int) v.getTag()), 1);
                break;
            case R.id.tv_competition_rank:
                onItemAction(((int) v.getTag()), 2);
                break;
            case R.id.tv_failed_info:
                // The retry label on the failed view builds a fresh presenter with the same
                // filters, starting from page 1.
                presenter = new CompetitionListPresenter(
                        this,
                        cityId,
                        cityName,
                        gameId,
                        1,
                        rows,
                        TextUtils.isEmpty(PrefsUtils.getString("userId")) ? 0 : Integer.parseInt(PrefsUtils.getString("userId"))
                );
                break;
        }
    }

    public void onItemAction(int position, int clickId) {
        openDetail(position, clickId);
    }


    /**
     * Reuses the presenter when one exists, or builds one with the same arguments as initViews. It
     * then refreshes and jumps to the top once the list view exists.
     */
    public void reload() {
        if (presenter == null) {
            presenter = new CompetitionListPresenter(
                    this,
                    cityId,
                    cityName,
                    gameId,
                    1,
                    rows,
                    TextUtils.isEmpty(PrefsUtils.getString("userId")) ? 0 : Integer.parseInt(PrefsUtils.getString("userId"))
            );
        }
        presenter.refresh();

        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }


}
