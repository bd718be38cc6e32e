/*
 * Shows the current user's exchange list and drives it through ExchangeListPresenter and its four
 * state codes. initViews creates the first presenter, which loads at once, and the presenter then
 * calls showLoading, hideLoading and showExchangeList. The adapter is built only when a refresh
 * returns a non-empty list, and that same step wires the load-more and pull-to-refresh listeners;
 * choosing a type or tapping reload replaces the presenter, and a changed selectedType forces a
 * new adapter. Row and button taps both reach onExchangeClick, which checks login, catalog, bean
 * balance and VIP status before opening SubmitActivity.
 */
package com.sw.huomadianjing.module.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.m;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.base.BaseRecyclerAdapter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.SpacingItemDecoration;
import com.sw.huomadianjing.bean.ExchangeList;
import com.sw.huomadianjing.module.exchange.presenter.ExchangeListPresenter;
import com.sw.huomadianjing.module.exchange.ExchangeListView;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.prize.ui.SubmitActivity;
import com.sw.huomadianjing.module.wo.ui.SwBeanDetailActivity;
import com.sw.huomadianjing.utils.DensityUtils;
import com.sw.huomadianjing.utils.LoadingViewFactory;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.UiUtils;
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView;
import com.sw.huomadianjing.widget.refresh.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.fragment_exchange)
public class ExchangeFragment extends BaseFragment<PresenterLifecycle> implements ExchangeListView {
    protected static final String KEY_TITLE = "title";
    /**
     * Labels given to the type picker; entry 0 is the one resetList puts back as the default.
     */
    private static final String[] TYPE_NAMES = {"", "", "", ""};

    AutoLoadMoreRecyclerView recyclerView;
    protected RelativeLayout contentLayout;
    private RefreshLayout refreshLayout;
    TextView typeText;

    /**
     * Type handed to every new presenter and compared with lastType to decide whether the adapter
     * must be rebuilt.
     */
    protected String selectedType = "";
    private SwBeanDetailActivity parentActivity;
    private TextView balanceText;
    private m typePicker;
    private View loadingView;
    /**
     * Stays null until showList gets non-empty data; the load-more and item listeners read it
     * directly.
     */
    BaseRecyclerAdapter adapter;

    /**
     * Kept from setUserVisibleHint; showLoading adds its overlay only while this is true.
     */
    private boolean isUserVisible;
    /**
     * Type that was selected when the previous response was handled by showExchangeList.
     */
    private String lastType = "";
    /**
     * The empty or load-failed view most recently added by showList, hidden again at the start of
     * every result.
     */
    private View emptyView;

    public ExchangeFragment() {
    }

    /**
     * Puts title into the arguments under KEY_TITLE, where onCreate reads it back.
     */
    public static ExchangeFragment newInstance(String listCategory, String title) {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            titleText = getArguments().getString(KEY_TITLE);
        }
    }

    /**
     * Reached from the reload link of the load-failed view; returns to the default type and starts
     * again at page 1 with a new presenter.
     */
    private void resetList() {
        // 默认加载全部的数据
        selectedType = "";
        typeText.setText(TYPE_NAMES[0]);
        presenter = new ExchangeListPresenter(this, AppConstants.currentUserId, selectedType, 1, 10);
    }

    @Override
    public void showExchangeList(List<ExchangeList.DataEntity.ListEntity.ExchangeEntity> data, int stateCode, boolean needReload) {
        LogUtil.e("exchange request type:" + stateCode);
        // Any empty or failed view is hidden first so a later result is not covered by it.
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
        switch (stateCode) {
            case 1:
                refreshLayout.notifyRefresh();
                // Example: after a response for type A, picking type B leads to a code 1 response
                // with lastType A, so the adapter is dropped and showList builds a fresh one for
                // B.
                if (!lastType.equals(selectedType)) {
                    adapter = null;
                }// 换了种类换adapter
                if (adapter == null) {
                    showList(data, needReload);
                } else {
                    adapter.setData(data);
                }
                // A refresh can land while a load-more is pending; finishing it here keeps the
                // list from staying marked as loading more once its data was replaced.
                if (recyclerView.isLoadingMore()) {
                    recyclerView.finishLoadMore();
                }
                break;
            case 2:
                // 列表一进来是加载失败(刷新的状态要重置!)
                refreshLayout.notifyRefresh();
                // Data is null for this code, so with no adapter showList adds the load-failed
                // view; if a list already exists its rows stay as they are.
                if (adapter == null) {
                    showList(data, needReload);
                }
                break;
            // Codes 3 and 4 follow load-more, which is wired only together with the adapter, so
            // adapter is non-null in these cases.
            case 3:
                if (null == data || data.size() == 0) {
                    recyclerView.setNoMoreData();
                    // The footer switches to its no-more-data state only when the adapter reports
                    // more than two items; otherwise it is just hidden.
                    if (adapter.getItemCount() > 2) {
                        adapter.showNoMoreData();// 没数据且已经有一个以上的数据
                    } else {
                        adapter.hideLoadMoreFooter();
                    }
                } else {
                    // A non-empty page is appended after the footer goes; the presenter has
                    // already advanced its page for the next request.
                    adapter.hideLoadMoreFooter();
                    adapter.addData(data);
                    recyclerView.finishLoadMore();
                }
                break;
            case 4:
                adapter.hideLoadMoreFooter();
                recyclerView.finishLoadMore();
                break;
        }
        // Recorded after every code, failures included, so the next code 1 compares against the
        // type of this response.
        lastType = selectedType;
    }

    /**
     * With empty data, needReload picks the view: true gives the load-failed view whose
     * tv_failed_info link leads to onClick and resetList, false gives the no_exchange empty view.
     * Each such call adds a new view to contentLayout at full size and hides the recycler.
     */
    private void showList(List<ExchangeList.DataEntity.ListEntity.ExchangeEntity> data, boolean needReload) {
        if (null == data || data.size() == 0) {
            if (needReload) {
                // 进来就加载失败，需要显示重新加载
                emptyView = UiUtils.createLoadFailedView(getActivity(), "");
                emptyView.findViewById(R.id.tv_failed_info).setOnClickListener(this);
            } else {
                // 显示重新换一个类型的布局
                emptyView = UiUtils.createEmptyView(getActivity(), R.drawable.no_exchange, "");
            }
            contentLayout.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            if (null != emptyView) {
                emptyView.setVisibility(View.GONE);
            }
            // Each rebuilt adapter gets its own LinearLayoutManager with load-more enabled, and
            // all listeners are set again along with it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            adapter = new ExchangeAdapter(this, getActivity(), data, true, layoutManager);
            adapter.setOnItemClickListener(new ExchangeItemListener(this));
            recyclerView.withLayoutManager(layoutManager)
                    .withItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(getActivity(), 0f)))
                    .withItemAnimator(new DefaultItemAnimator())
                    .setAnimDuration(250)
                    .withAdapter(adapter);
            recyclerView.setOnLoadMoreListener(new ExchangeLoadMoreListener(this));
            refreshLayout.setRefreshListener(new ExchangeRefreshListener(this));
        }
    }

    /**
     * The host activity is cast to SwBeanDetailActivity without a check, so this fragment must
     * live in that activity. The Intent is only filled and used on the logged-in path.
     */
    void onExchangeClick(ExchangeList.DataEntity.ListEntity.ExchangeEntity item) {
        Intent intent = new Intent(getActivity(), SubmitActivity.class);

        // 先看看有没有登录，如果没登录，有状态的话，去登录，否则提示
        parentActivity = (SwBeanDetailActivity) getActivity();
        if (parentActivity.checkLogin()) {
            int prizeType;
            // Catalogs 2, 3, 4, 5 and 12 pass through unchanged as prizeType; any other catalog
            // becomes -1 and only a toast follows.
            switch (item.catalog) {
                case 2:
                    prizeType = 2;
                    break;
                case 3:
                    prizeType = 3;
                    break;
                case 4:
                    prizeType = 4;
                    break;
                case 5:
                    prizeType = 5;
                    break;
                case 12:
                    prizeType = 12;
                    break;
                default:
                    prizeType = -1;
                    break;
            }
            if (prizeType == -1) {
                showToast("");
            } else {
                intent.putExtra("productId", item.productId);
                intent.putExtra("name", item.productName);
                intent.putExtra("swBean", item.swBean);
                intent.putExtra("vipSwBean", item.vipSwBean);
                intent.putExtra("appDiscount", item.appDiscount);
                intent.putExtra("catalog", item.catalog);
                intent.putExtra("gameId", item.gameId);
                intent.putExtra("count", 1);
                intent.putExtra("account", "");
                intent.putExtra("prizeType", prizeType);
                intent.putExtra("canChangeNumber", true);
                intent.putExtra("submitType", 1);
                // Money is sent when either payment part has it, preferring blendMoney: blendMoney
                // 3 with money 0 sends money 3 and moneypay true.
                if (item.blendMoney > 0 || item.money > 0) {
                    intent.putExtra("money", item.blendMoney > 0 ? item.blendMoney : item.money);
                    intent.putExtra("moneypay", true);
                }// 混合支付，钱也传
                // Replaces the swBean extra put above, so a blended item sends its bean part under
                // the same key.
                if (item.blendSwBean > 0) {
                    intent.putExtra("swBean", item.blendSwBean);
                }
                // 1的时候可以用顺豆兑换，金钱自不必说
                if (item.changeState == 1) {
                    // Balance is the swBean value kept in PrefsUtils, default 0; with a balance of
                    // 80, an item needing 100 beans, plain or blended, shows the not-enough toast.
                    if (item.swBean > PrefsUtils.getInt("swBean", 0) || item.blendSwBean > PrefsUtils.getInt("swBean", 0)) {
                        showToast(parentActivity.getString(R.string.no_enough_shundou_exchange));
                    } else if (item.onlyVip) {// 只有vip能兑换
                        // VIP-only items open SubmitActivity only when the stored vip value is
                        // above zero.
                        if (PrefsUtils.getInt("vip") > 0) {// 是vip
                            getActivity().startActivity(intent);
                        } else {
                            showToast("");
                        }
                    } else {
                        getActivity().startActivity(intent);
                    }
                } else if ("".equals(item.fmtOperate)) {
                    showToast("");
                } else {
                    showToast(item.fmtOperate);
                }
            }

        } else {
            // A user who is not logged in and taps an exchangeable item is sent to LoginActivity
            // while the host activity finishes; other states show fmtOperate when it is not empty.
            if (item.changeState == 1) {
                Intent i = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(i);
                parentActivity.finish();
            } else if ("".equals(item.fmtOperate)) {
                showToast("");
            } else {
                showToast(item.fmtOperate);
            }
        }
    }

    /**
     * Does nothing before initViews has created a presenter; otherwise it refreshes from page 1
     * and scrolls back to the top.
     */
    public void reloadList() {
        if (null != presenter) {
            ((ExchangeListPresenter) presenter).refresh();
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void initViews(View rootView) {
        // The views are looked up before the presenter is created, because creating it starts the
        // first load, whose callbacks use them.
        recyclerView = (AutoLoadMoreRecyclerView) rootView.findViewById(R.id.rv_exchange_list);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_fragment_exchange);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_exchange);
        balanceText = (TextView) rootView.findViewById(R.id.tv_account_balance);
        typeText = (TextView) rootView.findViewById(R.id.tv_exchange_type);
        // 选择类型
        typeText.setOnClickListener(this);

        // 默认加载全部的数据
        presenter = new ExchangeListPresenter(this, AppConstants.currentUserId, selectedType, 1, 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ExchangeFragment");
        // Read again on every resume, so the label shows the latest stored swBean value.
        balanceText.setText("" + String.valueOf(PrefsUtils.getInt("swBean", 0)));
    }

    @Override
    public void showLoading() {
        // The loading view is created once and reused; hideLoading removes that same cached view
        // from contentLayout.
        if (isUserVisible) {
            if (null == loadingView) {
                loadingView = LoadingViewFactory.getInstance().createLoadingView(getActivity(), "res", R.drawable.loading_fresco);
            }
            contentLayout.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void hideLoading() {
        // List的加载动画手动移除
        contentLayout.removeView(loadingView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reload link of the load-failed view built in showList.
            case R.id.tv_failed_info:
                resetList();
                break;
            case R.id.tv_exchange_type:
                // A new picker is built on each tap with TYPE_NAMES; of the two listeners
                // registered on it, only ExchangeTypePickListener has a non-empty body.
                typePicker = new m(getActivity(), TYPE_NAMES);
                typePicker.a(new ExchangeTypeListener(this));
                //选择监听
                typePicker.a(new ExchangeTypePickListener(this));
                typePicker.i();
                break;
        }
    }
}
