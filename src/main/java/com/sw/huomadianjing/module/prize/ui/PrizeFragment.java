/*
 * Shows the user's prize list with pull-to-refresh and load-more, and routes a tap on a prize to
 * the matching claim flow. PrizeListPresenter, created in initViews, reports back through
 * onPrizeItemClicked with a reason code. The first non-empty result builds PrizeAdapter and wires
 * PrizeItemClickListener, PrizeLoadMoreListener and PrizeRefreshListener, which call back into
 * this fragment's package-private fields and methods. A claim goes either straight to
 * UserInfoPresenter through submitPrizeInfo, answered in onUserInfoLoaded, or to SubmitActivity
 * through openSubmitActivity, whose OK result under request code 30 reloads the list. The
 * rl_container view hosts the loading view and the empty view.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.base.BaseRecyclerAdapter;
import com.sw.huomadianjing.base.SpacingItemDecoration;
import com.sw.huomadianjing.bean.PrizeList;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.prize.input.PrizeItemCallback;
import com.sw.huomadianjing.module.prize.input.UserInfoCallback;
import com.sw.huomadianjing.module.prize.presenter.LoadingView;
import com.sw.huomadianjing.module.prize.presenter.PrizeListPresenter;
import com.sw.huomadianjing.module.prize.presenter.UserInfoPresenter;
import com.sw.huomadianjing.module.wo.ui.UserinfoActivity;
import com.sw.huomadianjing.network.Enum.PriceState;
import com.sw.huomadianjing.utils.DensityUtils;
import com.sw.huomadianjing.utils.LoadingViewFactory;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.UiUtils;
import com.sw.huomadianjing.utils.User;
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView;
import com.sw.huomadianjing.widget.refresh.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.fragment_prize,
        toolbarTitle = R.id.title)
@SuppressLint("SetTextI18n")
public class PrizeFragment extends BaseFragment<LoadingView> implements UserInfoCallback, PrizeItemCallback {
    /**
     * Argument key under which newInstance stores the title that onCreate copies into titleText.
     */
    protected static final String TITLE_ARG = "title";
    /**
     * These address parts start as empty strings and are passed to UserInfoPresenter as they are
     * by submitPrizeInfo.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private String detailAddress = "";
    /**
     * PrizeLoadMoreListener scrolls this view directly, so it stays package-private.
     */
    AutoLoadMoreRecyclerView recyclerView;
    // 刷新布局
    private RefreshLayout refreshLayout;
    protected RelativeLayout container;
    /**
     * Created on the first showLoading and reused after that; it is added to container and removed
     * from it.
     */
    private View loadingView;
    /**
     * Null until showEmptyView first runs. After that, reason 1 updates toggle its visibility
     * instead of rebuilding it.
     */
    private View emptyView;
    private boolean loaded;
    /**
     * Null until the first non-empty page arrives. Reasons 3 and 4 in onPrizeItemClicked use it
     * without a null check, so they expect that page to have been shown already.
     */
    BaseRecyclerAdapter<PrizeList.DataEntity.PrizeListEntity.Row> adapter;
    /**
     * Set only in openSubmitActivity, so it is registered at most once per fragment; onDestroy
     * unregisters it.
     */
    private BroadcastReceiver refreshReceiver;
    // 当前选中的奖品对象
    PrizeList.DataEntity.PrizeListEntity.Row selectedRow;

    /**
     * The title travels in the arguments Bundle, so it is kept when the fragment is recreated and
     * is read back in onCreate.
     */
    public static PrizeFragment newInstance(String title) {
        PrizeFragment f = new PrizeFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result hides the mine tab's red dot; only request code 30, the one
        // openSubmitActivity uses, also reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            if (MainActivity.Companion.getInstance() != null) MainActivity.Companion.getInstance().setMineRedDot(false);
            if (requestCode == 30) {
                scrollToTopAndRefresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance; titleText then keeps
        // its inherited value.
        if (getArguments() != null) {
            titleText = getArguments().getString(TITLE_ARG);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the Umeng page session that onResume opened; both calls must use the same page
        // name for the session to pair up.
        MobclickAgent.onPageEnd("PrizeFragment");
    }

    // 滚回顶部，开始刷新数据
    public void scrollToTopAndRefresh() {
        // Guards against calls that arrive before a presenter exists, such as an activity result
        // or a broadcast that comes before initViews.
        if (presenter != null) {
            presenter.refresh();
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * 奖品列表相关逻辑
     */
    @Override
    public void onPrizeItemClicked(PrizeList.DataEntity body, int reason) {
        // A null body or a missing prizeList leaves list null, which the branches below treat like
        // an empty page.
        List<PrizeList.DataEntity.PrizeListEntity.Row> list = null;
        if (body != null && body.prizeList != null) {
            list = body.prizeList.list;
        }

        // Hidden up front; only the empty-result paths of reasons 1 and 2 can show it again.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        // Reason 1 replaces the list contents, 2 builds the list only if none exists yet, 3
        // appends a page, and 4 only closes the load-more state. Any other value does nothing.
        switch (reason) {
            case 1: {
                refreshLayout.notifyRefresh();
                if (adapter != null) {
                    // Cleared first, so a refresh that returns nothing leaves no stale rows behind
                    // the empty view.
                    adapter.setData(null);
                }

                if (adapter == null) {
                    showPrizeList(list);
                } else if (list == null || list.size() == 0) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        showEmptyView();
                    }
                } else {
                    adapter.setData(list);
                }

                // A refresh can arrive while a load-more is still pending, so that pending state
                // is closed here too.
                if (recyclerView.isLoadingMore()) {
                    recyclerView.finishLoadMore();
                }
                break;
            }
            case 2: {
                refreshLayout.notifyRefresh();
                if (adapter == null) {
                    showPrizeList(list);
                }
                break;
            }
            case 3: {
                if (list == null || list.size() == 0) {
                    // The test is on getItemCount. A count of 3 shows the no-more-data footer,
                    // while a count of 2 only hides the loading footer; in both cases
                    // setNoMoreData stops further requests.
                    if (adapter.getItemCount() > 2) {
                        adapter.showNoMoreData();
                    } else {
                        adapter.hideLoadMoreFooter();
                    }
                    recyclerView.setNoMoreData();
                } else {
                    // The loading footer that PrizeLoadMoreListener showed is hidden before the
                    // new rows are appended.
                    adapter.hideLoadMoreFooter();
                    adapter.addData(list);
                    recyclerView.finishLoadMore();
                }
                break;
            }
            case 4: {
                // Unlike the empty case of reason 3, this keeps the current data and does not call
                // setNoMoreData.
                adapter.hideLoadMoreFooter();
                recyclerView.finishLoadMore();
                break;
            }
        }
    }

    /**
     * The adapter is built and the recycler wired only for a non-empty list. A null or empty list
     * falls through to the empty view and leaves adapter null, so the next reason 1 or 2 result
     * tries again.
     */
    private void showPrizeList(List<PrizeList.DataEntity.PrizeListEntity.Row> list) {
        if (list != null && list.size() != 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            adapter = new PrizeAdapter(this, getActivity(), list, true, manager);
            adapter.setEmptyView(null);
            adapter.setOnItemClickListener(new PrizeItemClickListener(this));
            // Items are spaced by 10dp converted to pixels, and item animations run for 250 ms.
            recyclerView.withLayoutManager(manager).withItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(getActivity(), 10.0F)))
                    .withItemAnimator(new DefaultItemAnimator())
                    .setAnimDuration(250)
                    .withAdapter(adapter);
            // 设置加载更多监听事件
            recyclerView.setOnLoadMoreListener(new PrizeLoadMoreListener(this));
            // 刷新
            refreshLayout.setRefreshListener(new PrizeRefreshListener(this));
        } else {
            showEmptyView();
        }
    }

    /**
     * Each call creates a new empty view and replaces everything in container with it, sized -1 by
     * -1, which is MATCH_PARENT both ways. The id lets onClick recognise taps on it, and the
     * fragment itself is its click listener.
     */
    private void showEmptyView() {
        emptyView = UiUtils.createEmptyView(getActivity(), R.drawable.no_price, "你还未获得奖品哦~");
        emptyView.setId(R.id.id_null_price_layout);
        container.removeAllViews();
        container.addView(emptyView, -1, -1);
        emptyView.setOnClickListener(this);
    }

    /**
     * Drops the seconds by keeping the parts before the second colon; for example, 12:30:45
     * becomes 12:30. A string without exactly two colons is returned as it is, and null or empty
     * input gives an empty string.
     */
    final String formatExpireTime(String expireTime) {
        if (TextUtils.isEmpty(expireTime)) {
            expireTime = "";
        } else {
            String[] split = expireTime.split(":");
            if (split.length == 3) {
                expireTime = split[0] + ":" + split[1];
            }
        }
        return expireTime;
    }

    /**
     * Maps row.state through PriceState.valueOf to the badge text, colour and right arrow. Only
     * CAN_GET and REINPUT give the arrow its minimum size so that it is drawn; the other states
     * set zero bounds, which hides it. SENDING and SEND_FAILED reuse PLZ_WAIT's text and the
     * orange colour.
     */
    void bindStatus(TextView tv, PrizeList.DataEntity.PrizeListEntity.Row row) {
        String text = "";
        int color = 0;
        Drawable drawable = getResources().getDrawable(R.drawable.arrow_right);
        switch (PriceState.valueOf(row.state)) {
            case CAN_GET:
                text = PriceState.CAN_GET.getText();
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                color = R.color.price_can_get_txt_color;
                break;
            case SENDING:
            case SEND_FAILED:
            case PLZ_WAIT:
                text = PriceState.PLZ_WAIT.getText();
                drawable.setBounds(0, 0, 0, 0);
                color = R.color.common_button_orange;
                break;
            case HAD_GOT:
                text = PriceState.HAD_GOT.getText();
                drawable.setBounds(0, 0, 0, 0);
                color = R.color.price_had_got_txt_color;
                break;
            case USELESS:
                text = PriceState.USELESS.getText();
                drawable.setBounds(0, 0, 0, 0);
                color = R.color.prize_status_outtime;
                break;
            case OUT_OF_DATE:
                text = PriceState.OUT_OF_DATE.getText();
                drawable.setBounds(0, 0, 0, 0);
                color = R.color.prize_status_outtime;
                break;
            case REINPUT:
                text = PriceState.REINPUT.getText();
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                color = R.color.price_can_get_txt_color;
                break;
        }
        tv.setText(text);
        // color holds a resource id rather than a colour value, so it is resolved here.
        tv.setTextColor(getResources().getColor(color));
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * An empty content string selects the dialog's tv_swbean variant, and a non-empty one the
     * service-desk message.
     */
    final void showNoteDialog(final String content) {
        getActivity().runOnUiThread(new NoteDialogRunnable(this, content));
    }

    /**
     * Claims a prize without SubmitActivity, using profile fields stored in PrefsUtils; the answer
     * arrives in onUserInfoLoaded. The account type is 支付宝 whenever an alipay account is stored,
     * and 银行 otherwise.
     */
    void submitPrizeInfo(PrizeList.DataEntity.PrizeListEntity.Row row) {
        String name = PrefsUtils.getString("realName");
        String alipayAccount = PrefsUtils.getString("alipayAccount");
        String bankAccountNumber = PrefsUtils.getString("bankAccount");
        String phoneNumber = PrefsUtils.getString("mobile");
        String accountType;
        if (TextUtils.isEmpty(alipayAccount)) {
            accountType = "银行";
        } else {
            accountType = "支付宝";
        }

        new UserInfoPresenter(this, AppConstants.currentUserId, -1, row.winPrizeId, "", "", name,
                alipayAccount, bankAccountNumber, name, phoneNumber, "", "", "", accountType, province, city, district, detailAddress);
    }

    /**
     * Starts SubmitActivity through the host activity with request code 30, the code
     * onActivityResult reloads on. The name extra is built as prize(prizeRemark), so A and B give
     * A(B); prizeType is sent under both prizeType and catalog.
     */
    void openSubmitActivity(PrizeList.DataEntity.PrizeListEntity.Row row) {
        Intent intent = new Intent(getActivity(), SubmitActivity.class);
        intent.putExtra("prizeType", row.prizeType);
        intent.putExtra("winPrizeId", row.winPrizeId);
        intent.putExtra("name", row.prize + "(" + row.prizeRemark + ")");
        intent.putExtra("swBean", row.swBean);
        intent.putExtra("gameId", row.gameId);
        intent.putExtra("account", row.account);
        intent.putExtra("catalog", row.prizeType);
        intent.putExtra("count", 1);
        intent.putExtra("state", row.state);
        intent.putExtra("canChangeNumber", canChangeNumber(row));
        intent.putExtra("submitType", 2);
        getActivity().startActivityForResult(intent, 30);
        // Only prizeType 1 rows register the receiver for refresh prize Data broadcasts, and only
        // while the field is still null.
        if (row.prizeType == 1 && refreshReceiver == null) {
            IntentFilter filter = new IntentFilter("refresh prize Data");
            refreshReceiver = new RefreshReceiver(this);
            getActivity().registerReceiver(refreshReceiver, filter);
        }
    }

    /**
     * Returns true when prizeType is 2, 3, 7 or 12, state is CAN_GET or REINPUT, and targetType is
     * 3. Because && binds tighter than ||, an empty account returns true in any case; for example,
     * prizeType 1 with no account still gives true.
     */
    boolean canChangeNumber(PrizeList.DataEntity.PrizeListEntity.Row row) {
        boolean type = row.prizeType == 2 || row.prizeType == 3 || row.prizeType == 7 || row.prizeType == 12;
        boolean state = row.state == PriceState.CAN_GET.getIndex() || row.state == PriceState.REINPUT.getIndex();
        boolean targetType = row.targetType == 3;
        return type && state && targetType || TextUtils.isEmpty(row.account);
    }

    @Override
    protected void initViews(View rootView) {
        recyclerView = (AutoLoadMoreRecyclerView) rootView.findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        container = (RelativeLayout) rootView.findViewById(R.id.rl_container);
        // Stored in the inherited presenter field, which scrollToTopAndRefresh and the load-more
        // and refresh listeners use.
        presenter = new PrizeListPresenter(this, AppConstants.currentUserId, 1, 10);
        Log.e("", "执行了PrizeFragment里面的网络请求");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the Umeng page session that onPause closes under the same name.
        MobclickAgent.onPageStart("PrizeFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if openSubmitActivity registered a receiver, since unregisterReceiver
        // throws for a receiver that is not registered.
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void showLoading() {
        // The loading view is made once and added again on each call. A second showLoading without
        // hideLoading would add a view that already has a parent; addView throws in that case, and
        // the exception is caught and printed.
        if (loadingView == null) {
            loadingView = LoadingViewFactory.getInstance().createLoadingView(getActivity(), "res", R.drawable.loading_fresco);
        }
        try {
            container.addView(loadingView, -1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        container.removeView(loadingView);
    }

    @Override
    public void onClick(View view) {
        // Only the empty view carries id_null_price_layout, so tapping it reloads the list;
        // falling through into default has no further effect.
        switch (view.getId()) {
            case R.id.id_null_price_layout:
                scrollToTopAndRefresh();
            default:
                break;
        }
    }

    @Override
    public void onUserInfoLoaded(UserPersonalInfo response) {
        Intent intent = new Intent();
        // On success the list is reloaded so that the claimed row's new state shows, and a success
        // screen is opened.
        if (response.success) {
            scrollToTopAndRefresh();
            intent.setClass(getActivity(), SubmitResultActivity.class);
            intent.putExtra("result_mark", "result_success");
            intent.putExtra("result_type", 1);
            startActivity(intent);
        } else if (response.code == 10008) {
            User.INSTANCE.clearUserInfo();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
            if (UserinfoActivity.instance != null) {
                UserinfoActivity.instance.finish();
            }
        } else if (response.code == 20003) {
            User.INSTANCE.saveUserPersonalInfo(response);
            showToast(response.message);
            openSubmitActivity(selectedRow);
        } else {
            showToast(response.message);
        }
    }
}
