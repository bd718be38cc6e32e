/*
 * Shows one competition's details and runs its sign-up flow. The competition comes either as a
 * serialized extra, bound at once, or is fetched by its "matchId" extra and bound when showDetail
 * receives it. Both paths share one binding sequence that sets the game type, the entry buttons,
 * the account check, the free-match notice, the header and three web tabs. A sign-up click passes
 * through an eligibility check, login, an account or role check and a city check. The check result
 * comes back in onCancelResult, which opens the apply screen or shows a dialog. The presenter
 * field is replaced by each new request, and the static alreadyApplied flag carries the signed-up
 * state into onResume.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.base.TabPagerAdapter;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.bean.CompetitionDetail;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.bean.GameAccount;
import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.greendao.City2;
import com.sw.huomadianjing.greendao.GameAccountDao;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.competition.presenter.CollectRecordPresenter;
import com.sw.huomadianjing.module.competition.presenter.CompetitionDetailPresenter;
import com.sw.huomadianjing.module.competition.presenter.WzryRoleDetailPresenter;
import com.sw.huomadianjing.module.competition.view.CancelResultView;
import com.sw.huomadianjing.module.competition.view.CompetitionDetailView;
import com.sw.huomadianjing.module.competition.view.RoleView;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.wo.presenter.AccountBindPresenter;
import com.sw.huomadianjing.module.wo.view.GameAccountView;
import com.sw.huomadianjing.network.BroadcastReceiver.NetworkStateReceiver;
import com.sw.huomadianjing.network.Enum.Game;
import com.sw.huomadianjing.utils.ArrayUtils;
import com.sw.huomadianjing.utils.DateUtils;
import com.sw.huomadianjing.utils.DensityUtils;
import com.sw.huomadianjing.utils.DialogUtils2;
import com.sw.huomadianjing.utils.LocationHelper;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.TextViewStyleUtils;
import com.sw.huomadianjing.utils.UiUtils;
import com.sw.huomadianjing.utils.UmengShareUtil;
import com.sw.huomadianjing.utils.User;
import com.sw.huomadianjing.utils.permission.PermissionFail;
import com.sw.huomadianjing.utils.permission.PermissionRequester;
import com.sw.huomadianjing.utils.permission.PermissionSuccess;
import com.sw.huomadianjing.widget.StickyNavLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 赛事详情activity
 */

@ActivityFragmentInject(
        contentViewId = R.layout.activity_competition_detail,
        toolbarTitle = R.id.title,
        enableSlidr = true
)
public class CompetitionDetailActivity extends BaseActivity implements CancelResultView, CompetitionDetailView, RoleView, GameAccountView {

    public static final String EXTRA_CLICK_ID = "click_id";
    public static final String EXTRA_FORMATED_MATCH_TIME = "formatedMatchTime";

    /**
     * Titles in tab order; setupViewPager adds its three fragments in the same order, so index 0
     * is rules, 1 is awards and 2 is ranking.
     */
    private final List<String> tabTitles = Arrays.asList("比赛规则", "奖项", "排行榜");
    /**
     * The competition being shown; null until the Intent extra or showDetail supplies it, and
     * every binding method reads it without a null check.
     */
    private CompetitionList.DataEntity.CompetitionListEntity competition;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView statusText;
    private RelativeLayout statusLayout;
    private TextView bonusText;
    private TextView feeTagText;
    private TextView matchPlaceText;
    private TextView matchTimeText;
    private ImageView logoImage;
    private ImageView topBgImage;
    private ImageView shareButton;
    private RelativeLayout enterLayout;
    private RelativeLayout wzryEnterLayout;
    private ImageView hadEnterImage;
    private ImageView haveEnterImage;
    private TextView enterText;
    private TextView wzryEnterText;
    private StickyNavLayout stickyNavLayout;
    private ProgressBar progressBar;
    protected RelativeLayout loadingLayout;
    /**
     * Set by a successful login result (request code 50) so that the account checks go straight on
     * to checkCityAndApply instead of waiting for another click.
     */
    boolean fromLogin = false;
    /**
     * True when the competition's gameId is KING_OF_GLORY; it picks which entry layout is shown
     * and whether a role is sent to the apply screen.
     */
    boolean isWzry = false;
    /**
     * Holds the last value navigateToApply sent as "NeedMoney".
     */
    boolean needMoney = false;
    private Game game;
    private StringBuilder shareTitle;
    private StringBuilder shareContent;

    private NetworkStateReceiver networkReceiver;
    /**
     * Only set to true, and only by checkAccountBinding or showGameAccount; checkCityAndApply
     * refuses to apply while it is false.
     */
    private boolean hasGameAccount = false;
    private Button wzryEnterButton;
    ArrayList<BaseFragment> fragments;
    /**
     * Role returned by a code-0 answer in showRole; navigateToApply forwards it only for
     * KING_OF_GLORY matches.
     */
    WZRYRole.Data role;
    private static final String CODE_ONE = "1";
    private static final String CODE_TWO = "2";
    /**
     * Static, so it is shared by every instance of this screen; onCancelResult sets it, onResume
     * applies it, and onDestroy clears it.
     */
    protected static boolean alreadyApplied = false;//是否已经成功报名


    @Override
    protected void initViews() {
        titleText = "赛事详情";
        // With no "CompetitionEntity" extra the else branch below fetches the match by id instead.
        competition = (CompetitionList.DataEntity.CompetitionListEntity) getIntent().getSerializableExtra("CompetitionEntity");

        statusText = findViewById(R.id.tv_status);
        statusLayout = findViewById(R.id.rl_status);
        bonusText = findViewById(R.id.tv_bonus);
        feeTagText = findViewById(R.id.tv_fee_tag);
        matchPlaceText = findViewById(R.id.tv_match_place);
        matchTimeText = findViewById(R.id.tv_match_time);
        logoImage = findViewById(R.id.iv_logo);
        tabLayout = findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = findViewById(R.id.id_stickynavlayout_viewpager);
        topBgImage = findViewById(R.id.iv_top_bg);
        shareButton = findViewById(R.id.iv_share);
        enterLayout = findViewById(R.id.rl_enter);
        wzryEnterLayout = findViewById(R.id.rl_wzry_enter);
        hadEnterImage = findViewById(R.id.iv_had_enter);
        haveEnterImage = findViewById(R.id.iv_have_enter);
        enterText = findViewById(R.id.tv_take_part_in);
        wzryEnterText = findViewById(R.id.tv_take_wzry_part_in);
        stickyNavLayout = findViewById(R.id.snl_parent);
        wzryEnterButton = findViewById(R.id.iv_wzry_enter);
        progressBar = findViewById(R.id.pb);
        progressBar.setVisibility(View.GONE);

        // Clicks are routed to onClick, which tells the views apart by id.
        enterLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        wzryEnterButton.setOnClickListener(this);


        // The binding order matters: setupEntryButtons sets isWzry before checkAccountBinding
        // reads it, and bindMatchInfo sets game, which the share text needs.
        if (competition != null) {
            setupEntryButtons();
            shareButton.setVisibility(View.VISIBLE);
            updateStickyNavLayout();
            checkAccountBinding();
            checkFreeMatch();
            bindMatchInfo(getIntent().getStringExtra(EXTRA_FORMATED_MATCH_TIME));
        } else {
            // Share stays hidden until showDetail has a competition, because the share click reads
            // competition and game.
            shareButton.setVisibility(View.GONE);
            loadingLayout = findViewById(R.id.layout_loading);
            // A missing userId is sent as -1 and a missing matchId as -1; the fetched detail is
            // delivered to showDetail.
            presenter = new CompetitionDetailPresenter(
                    this,
                    getIntent().getIntExtra("matchId", -1),
                    TextUtils.isEmpty(PrefsUtils.getString("userId")) ? -1 : Integer.parseInt(PrefsUtils.getString("userId"))
            );
        }
    }

    private void setupEntryButtons() {
        // Only KING_OF_GLORY matches use the role-based entry bar; every other game uses the
        // generic one.
        if (competition.gameId == Game.KING_OF_GLORY.getGameId()) {
            isWzry = true;
            enterLayout.setVisibility(View.GONE);
            wzryEnterLayout.setVisibility(View.VISIBLE);
        } else {
            isWzry = false;
            wzryEnterLayout.setVisibility(View.GONE);
            enterLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_enter:
                // checkApplyAllowed returns true when sign-up is blocked, so the body runs only
                // when sign-up is open; it has already shown its own toast when blocked.
                if (!checkApplyAllowed()) {
                    if (checkLogin()) {
                        checkCityAndApply();
                        return;
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        // Request code 50 marks a login result; onActivityResult uses it to resume
                        // the sign-up flow.
                        startActivityForResult(intent, 50);
                    }
                }
                break;
            case R.id.iv_share:
                buildShareText();
                // The shareType parameter is 1 for the rules and awards tabs and 2 for the ranking
                // tab; the switch below only recomputes it from the current page.
                String shareUrl = "https://mobile.esports.example/share/match?matchId=" + competition.matchId + "&userId=" + PrefsUtils.getString("userId") + "&shareType=1";
                switch (viewPager.getCurrentItem()) {
                    case 0:
                    case 1:
                        shareUrl = "https://mobile.esports.example/share/match?matchId=" + competition.matchId + "&userId=" + PrefsUtils.getString("userId") + "&shareType=1";
                        break;
                    case 2:
                        shareUrl = "https://mobile.esports.example/share/match?matchId=" + competition.matchId + "&userId=" + PrefsUtils.getString("userId") + "&shareType=2";
                        break;
                    default:
                        LogUtil.w("warn：赛事详情H5分享需排查！");
                        break;
                }

                LogUtil.e("share url----"+shareUrl);
                // The game passed here is the one setGameImages stored during binding.
                UmengShareUtil.INSTANCE.shareWeb(this, shareTitle.toString(), "", shareUrl, shareContent.toString(), game, -1);
                break;

            case R.id.iv_wzry_enter:
                // Either the server says the user is signed up or a sign-up in this session set
                // the static flag; in both cases the button launches the game instead.
                if (competition.curUserApply || alreadyApplied) {
                    //跳转游戏
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.tmgp.sgame");
                    if (intent == null) {
                        showToast("请先安装游戏");
                        return;
                    }
                    startActivity(intent);
                } else {
                    //报名
                    if (!checkApplyAllowed()) {
                        if (checkLogin()) {
                            // For these matches a bound game role is needed before the city check,
                            // so the role request comes first and showRole continues the flow.
                            requestWzryRole();
                            return;
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(this, LoginActivity.class);
                            startActivityForResult(intent, 50);
                        }
                    }
                }
                break;
        }
    }

    //检测赛事当前能否报名，不能报名时返回true
    private boolean checkApplyAllowed() {
        // The checks run in order and the first match decides: a not-yet-started match, then a
        // running match whose apply end time has passed, then the region check. A match in any
        // other state skips the deadline check.
        boolean result = true;
        if ("Notstart".equals(competition.state)) {
            Toast.makeText(this, "赛事预告中，"
                    + competition.applyBeginTime.substring(5, competition.applyBeginTime.length())
                    + "开始报名哦～", Toast.LENGTH_SHORT).show();
        } else if ("Doing".equals(competition.state) && DateUtils.parseDateMinute(competition.applyEndTime) < System.currentTimeMillis()) {
            showToast("报名已结束");
        } else if (!competition.areaName.contains("全国")) {
            requestLocationPermission();
            if (TextUtils.isEmpty(AppHelper.getInstance().getLocationCity())) {
                Toast.makeText(this, "定位失败，请重新开启星辰竞技APP", Toast.LENGTH_SHORT).show();
                return result;
            }
            result = false;
        } else {
            result = false;
        }
        return result;
    }

    //未获取到定位城市时申请位置权限
    private void requestLocationPermission() {
        // Asks only while no city is known; the outcome reaches the methods annotated with request
        // code 100.
        if (TextUtils.isEmpty(AppHelper.getInstance().getLocationCity()))
            PermissionRequester.with(this)
                    .addRequestCode(100)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .request();
    }

    @PermissionSuccess(requestCode = 100)
    public void onLocationPermissionGranted() {
        // Starts locating once permission arrives, so a later click can find the city.
        AppHelper.getInstance().getLocation().startLocation();
    }

    @PermissionFail(requestCode = 100)
    public void onLocationPermissionDenied() {
        // A denial with GPS switched off gets a toast about location services; otherwise a dialog
        // asks for the app's location permission.
        if (!LocationHelper.getInstance(this).isGpsEnabled()) {
            Toast.makeText(this, "请在设置中开启定位服务，再来报名参加比赛", Toast.LENGTH_SHORT).show();
        } else {
            DialogUtils2.showOneButtonDialog(this,
                    "报名提醒",
                    "请在系统设置开启星辰竞技获取位置信息的授权~",
                    "我知道了", null);
        }
    }

    //分享的时候具体文字配置
    private void buildShareText() {
        // Both builders are recreated on each click so the text never keeps the previous tab's
        // subtitle.
        shareTitle = new StringBuilder();
        shareContent = new StringBuilder();
        StringBuilder subtitle = new StringBuilder();
        // subtitle already starts with the game name, so each branch appends only its own text.
        subtitle.append(game.getGameName());
        switch (viewPager.getCurrentItem()) {
            case 0:
            case 1:
                subtitle.append("开赛啦!");
                break;
            case 2:
                subtitle.append("排行榜，不服来战!");
                break;
            default:
                break;
        }
        // The title joins a fixed prefix, the reward pool with "奖金 " and the subtitle.
        shareTitle.append("星辰竞技-￥").append(competition.rewardPool + "奖金 ").append(subtitle);
        // The content is the game name, match name, reward pool, area and the begin and end dates
        // in dotted form, separated by commas.
        shareContent.append(game.getGameName())
                .append(competition.matchName + ",")
                .append("总奖金￥" + competition.rewardPool + ",")
                .append(competition.areaName + "地区,")
                .append(DateUtils.toDotDate(competition.beginTime) + "-" + DateUtils.toDotDate(competition.endTime));
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void updateStickyNavLayout() {
        FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 40dp top margin is kept in both cases; only the bottom margin changes.
        para.topMargin = DensityUtils.dp2px(this, 40);
        // A finished match the user never joined has no entry bar (updateApplyButtons hides it),
        // so no bottom space is kept; otherwise 50dp is left for the bar.
        if ("Finish".equals(competition.state) && !competition.curUserApply) {
            para.bottomMargin = DensityUtils.dp2px(this, 0);
            stickyNavLayout.setLayoutParams(para);
        } else {
            para.bottomMargin = DensityUtils.dp2px(this, 50);
            stickyNavLayout.setLayoutParams(para);
        }
    }

    //检测游戏账户绑定情况
    private void checkAccountBinding() {
        // An empty userId means nobody is logged in, so no account can be bound.
        if (TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
            hasGameAccount = false;
        } else {
            if (isWzry) {
                //王者荣耀不检查游戏账户
                hasGameAccount = true;
            } else {
                // Cached accounts are keyed by userId followed by gameId as text, e.g. userId "88"
                // and gameId 3 give "883"; the City2 entity is reused as that cache.
                List<City2> cachedAccounts = AppHelper.getInstance().getDaoSession().getGameAccountDao().queryBuilder()
                        .where(GameAccountDao.Properties.USER_ID.eq(PrefsUtils.getString("userId") + competition.gameId))
                        .build().list();
                // "[]" is what showGameAccount stores for an empty account list, so an empty cache
                // and a stored empty list both lead to a server query answered in showGameAccount.
                if (cachedAccounts.isEmpty() || "[]".equals(cachedAccounts.get(0).getCityCode())) {
                    presenter = new AccountBindPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")), competition.gameId);
                } else {
                    hasGameAccount = true;
                    // After a login the sign-up goes on without another click; otherwise the flag
                    // only enables the next click.
                    if (fromLogin) {
                        checkCityAndApply();
                    }
                }
            }
        }
    }

    @Override
    public void showRole(WZRYRole wzryRole) {
        hideLoading();
        // The Intent is built here but is started only for code 30001.
        Intent intent = new Intent(this, QQLoginActivity.class);
        // Only codes 30001, 30002 and 0 get special handling; any other code shows the server
        // message.
        if (wzryRole.code == 30001) {
            showToast(wzryRole.message);
            //跳转QQ登录页面
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (wzryRole.code == 30002) {
            //无角色，则提示绑定角色
            DialogUtils2.showCustomTwoButtonDialog(this,
                    "提示",
                    "请先绑定王者荣耀账号角色，再来报名参赛，暂仅支持手Q账户",
                    "下次再说",
                    "立即绑定",
                    new RoleLoginCallback(this, wzryRole));

        } else if (wzryRole.code == 0) {
            //绑定的角色
            role = wzryRole.data;
            // A bound role continues the flow the same way as a bound account in the generic path.
            checkCityAndApply();
        } else {
            showToast(wzryRole.message);
        }
    }

    private void requestWzryRole() {
        // The "cookie" preference is sent as the openId for the role lookup.
        String openId = PrefsUtils.getString("cookie");
        presenter = new WzryRoleDetailPresenter(this, openId, competition.matchId, Integer.parseInt(PrefsUtils.getString("userId")));
    }

    //APP免费报名的赛事，未提示过的赛事弹出一次报名提醒并记录赛事id
    private void checkFreeMatch() {
        // The notice only applies to matches the app marks as free to join.
        if (competition.appApplyFree) {
            // "freeMatch" keeps the ids of matches whose notice was already shown, joined by
            // commas.
            String oldId = PrefsUtils.getString("freeMatch");
            String newId = String.valueOf(competition.matchId);
            if (TextUtils.isEmpty(oldId)) {
                showFreeMatchNotice(newId);
            } else if (oldId.contains(",")) {
                // With several stored ids the list is searched for this id, and an empty result
                // counts as not yet seen, so the new id is appended, e.g. "12,15" and 20 give
                // "12,15,20".
                if (TextUtils.isEmpty(ArrayUtils.getNext(oldId.split(","), newId, "", true))) {
                    showFreeMatchNotice(oldId + "," + newId);
                }
            } else {
                // With one stored id, e.g. "12", the notice appears for match 20 with "12,20", but
                // not for match 12 itself.
                if (!oldId.equals(newId)) {
                    showFreeMatchNotice(oldId + "," + newId);
                }
            }
        }
    }


    //根据赛事状态,绑定相应数据,设置赛事信息
    private void bindMatchInfo(String formattedMatchTime) {
        Intent intent = getIntent();
        int matchId = competition.matchId;
        String state = competition.state;
        // The tab to open first; a missing extra gives 0, the rules tab.
        int clickId = intent.getIntExtra(EXTRA_CLICK_ID, 0);

        if (competition.curUserApply) {
            haveEnterImage.setVisibility(View.VISIBLE);
        } else {
            haveEnterImage.setVisibility(View.GONE);
        }

        //设置赛事描述
        if ("Doing".equals(state)) {
            statusText.setText("进行中");
            statusLayout.setBackgroundResource(R.drawable.competition_status_doing);
        } else if ("Finish".equals(state)) {
            statusText.setText("已结束");
            statusLayout.setBackgroundResource(R.drawable.competition_status_over);
        } else if ("Notstart".equals(state)) {
            statusText.setText("  预告  ");
            statusLayout.setBackgroundResource(R.drawable.competition_status_notstart);
        } else if ("Applying".equals(state)) {
            statusText.setText("报名中");
            statusLayout.setBackgroundResource(R.drawable.competition_status_enter);
        }
        bonusText.setText(competition.matchName);
        updateFeeTag();
        matchPlaceText.setText(competition.areaName + "地区");
        matchTimeText.setText(formattedMatchTime);

        //赛事详情布局
        setGameImages(competition.gameId);


        // Building the pager also re-registers the network receiver.
        setupViewPager(matchId);
        selectTab(clickId);
        updateApplyButtons();
    }

    //设置报名按钮
    private void updateApplyButtons() {
        // The user's own sign-up comes first, so a finished match the user joined still shows the
        // signed-up bar instead of being hidden.
        if (competition.curUserApply) {
            hadEnterImage.setVisibility(View.VISIBLE);
            enterText.setText("已报名");
            enterLayout.setEnabled(false);
            haveEnterImage.setVisibility(View.VISIBLE);
            updateAppliedState();
        } else if ("Finish".equals(competition.state)) {
            enterLayout.setVisibility(View.GONE);
            haveEnterImage.setVisibility(View.GONE);
            wzryEnterLayout.setVisibility(View.GONE);
        } else {
            updateEnterButton();
        }
    }

    private void registerNetworkReceiver() {
        // setupViewPager runs on every successful activity result, so the old receiver is removed
        // first; otherwise each rebuild would add another registration.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        networkReceiver = new NetworkStateReceiver();
        // Connectivity changes are passed to CompetitionRefreshListener with this activity.
        networkReceiver.bind(this, new CompetitionRefreshListener(this));
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    //对比赛Fragment一些管理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any successful result rebuilds the three web tabs, so they reload with the userId
            // now in preferences.
            setupViewPager(competition.matchId);
            // Share results are forwarded to the Umeng share API, which handles the callbacks of
            // its own share flows.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            if (requestCode == 50) {
                fromLogin = true;
                // A VIP user gets the whole detail fetched again, and showDetail then runs the
                // full binding with fromLogin set; others only need the account check.
                if (PrefsUtils.getInt("vip") > 0) {
                    presenter = new CompetitionDetailPresenter(this, competition.matchId, !TextUtils.isEmpty(PrefsUtils.getString("userId")) ? Integer.parseInt(PrefsUtils.getString("userId")) : -1);
                    loadingLayout = findViewById(R.id.layout_loading);
                    loadingLayout.setVisibility(View.VISIBLE);
                } else {
                    checkAccountBinding();
                }
            }
            // Any other successful request opens the ranking tab and marks fragment 2 visible so
            // it treats itself as shown.
            if (requestCode != 50) {
                selectTab(2);
                fragments.get(2).setUserVisibleHint(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver registered by setupViewPager must be released with the activity.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        // Clearing the static flag keeps this sign-up state from showing on the next detail screen
        // opened.
        alreadyApplied = false;
        // When no MainActivity instance exists, a new one is started so the user does not leave
        // the app from this screen.
        if (MainActivity.Companion.getInstance() == null) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Restores the signed-up bar when a sign-up succeeded while this screen was in the
        // background.
        if (alreadyApplied) {
            hadEnterImage.setVisibility(View.VISIBLE);
            haveEnterImage.setVisibility(View.VISIBLE);
            enterText.setText("已报名");
            enterLayout.setEnabled(false);
            updateAppliedState();
        }
        // Tries again to locate the user whenever no city is known, because regional matches need
        // one to sign up.
        if (TextUtils.isEmpty(AppHelper.getInstance().getLocationCity()))
            AppHelper.getInstance().getLocation().startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionRequester, which dispatches to the methods annotated with
        // the matching request code, here 100.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public int getRequestedOrientation() {
        return super.getRequestedOrientation();
    }

    //报名检查结果处理
    @Override
    public void onCancelResult(BaseResult result) {
        // A failed check is handled first; 10008 clears the stored user and opens login, and every
        // other failure shows the server message.
        if (!result.success) {
            if (result.code == 10008) {
                showToast(result.message);
                User.INSTANCE.clearUserInfo();
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                //报名失败
                DialogUtils2.showOneButtonDialog(this,
                        "报名提醒",
                        result.message,
                        "我知道了", null);
                // Code 10001 also switches the bar to the signed-up state and sets the static
                // flag, so onResume keeps it.
                if (result.code == 10001) {
                    //比赛报名已经报名
                    hadEnterImage.setVisibility(View.VISIBLE);
                    enterText.setText("已报名");
                    enterLayout.setEnabled(false);
                    updateAppliedState();
                    alreadyApplied = true;
                }
            }
        } else if (result.code == 10002) {
            //余额不足
            if (competition.money > 0) {
                if (PrefsUtils.getInt("vip") > 0 && competition.vipFree) {
                    navigateToApply(true);
                } else {
                    DialogUtils2.showOneButtonDialog(this,
                            "报名提醒",
                            "顺豆不足，支持现金报名",
                            "我知道了",
                            new CompetitionDetailCallback(this));
                }
            } else {
                DialogUtils2.showOneButtonDialog(this,
                        "报名提醒",
                        "顺豆不足，还不能报名哦~",
                        "我知道了", null);
            }
        } else {
            // Any other success opens the apply screen; money is required only when the fee is
            // positive and neither bean payment nor free app sign-up is allowed.
            navigateToApply(competition.allowPaySwBean || competition.appApplyFree ? false : competition.money > 0);
        }
    }

    //设置已报名状态下的王者荣耀报名按钮及参赛人数
    private void updateAppliedState() {
        // Only a finished match the user joined shows a disabled "已报名" button; every other case
        // offers to launch the game.
        if ("Finish".equals(competition.state) && competition.curUserApply) {
            wzryEnterButton.setText("已报名");
            wzryEnterButton.setBackgroundColor(getResources().getColor(R.color.wzry_enter));
            wzryEnterButton.setEnabled(false);
        } else {
            wzryEnterButton.setEnabled(true);
            wzryEnterButton.setBackgroundColor(getResources().getColor(R.color.wzry_start));
            wzryEnterButton.setText("启动游戏");
        }

        // With applyCnt 12 the text is "我已参赛\n12人已报名参赛"; span 0–4 styles the first line, index 4
        // is the newline, and span 5 to the end styles the count line.
        String text = "我已参赛\n" + competition.applyCnt + "人已报名参赛";
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.match_detail_had_in), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.match_detail_no_in), 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        wzryEnterText.setText(spannableString);
    }

    //跳转赛事报名界面
    void navigateToApply(boolean needMoney) {
        // For a VIP user on a VIP-free match the caller's value is overridden to false.
        if (PrefsUtils.getInt("vip") > 0 && competition.vipFree) {
            needMoney = !competition.vipFree;
        }
        this.needMoney = needMoney;
        Intent intent = new Intent();
        intent.putExtra("CompetitionEntity", competition);
        // The apply screen gets the entity, a "begin - end" time range and the money flag; the
        // role is added only for KING_OF_GLORY matches.
        intent.putExtra("gameTime", DateUtils.toShortDateTime(competition.beginTime) + " - " + DateUtils.toShortDateTime(competition.endTime));
        intent.putExtra("NeedMoney", needMoney);
        if (isWzry) {
            intent.putExtra("role", role);
        }
        intent.setClass(this, ApplayCompetitionActivity.class);
        startActivity(intent);
    }

    @Override
    public void showGameAccount(GameAccount account) {
        List<String> accountNames = new ArrayList<>();
        for (GameAccount.DataEntity data : account.list) {
            accountNames.add(data.account);
        }
        City2 accountCache = new City2();
        accountCache.setCityName(PrefsUtils.getString("userId") + competition.gameId);
        // The list is stored through its toString form, e.g. "[a, b]", or "[]" when empty, which
        // checkAccountBinding reads as no account.
        accountCache.setCityCode(accountNames.toString());
        AppHelper.getInstance().getDaoSession().getGameAccountDao().insertOrReplace(accountCache);
        // An empty list leaves hasGameAccount unchanged, so checkCityAndApply will show the
        // binding dialog.
        if (accountNames.size() > 0) {
            hasGameAccount = true;
            if (fromLogin) {
                checkCityAndApply();
            }
        }
    }

    //比赛详情显示
    @Override
    public void showDetail(CompetitionDetail.DataEntity message) {
        // The loading layout was only looked up on the fetch paths that lead here.
        loadingLayout.setVisibility(View.GONE);
        if (message != null) {
            // The same sequence as initViews runs here, since isWzry must be set before the
            // binding check and the button setup.
            competition = message.Detail2ListEntity();
            setupEntryButtons();
            updateStickyNavLayout();
            checkAccountBinding();
            checkFreeMatch();
            // No formatted time extra exists on this path, so the range is built from the begin
            // and end times.
            bindMatchInfo(DateUtils.toShortDateTime(competition.beginTime) + " - " + DateUtils.toShortDateTime(competition.endTime));
            LogUtil.e("request Data---" + message.toString());
            LogUtil.e("transformed entity---" + competition.toString());
            shareButton.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "暂无该赛事详情", Toast.LENGTH_SHORT).show();
            // An empty answer closes the screen, since nothing on it can be bound.
            finish();
        }

    }


    private void checkCityAndApply() {
        if (hasGameAccount) {
            String city = AppHelper.getInstance().getLocationCity();
            // A trailing "市" is removed before the check, e.g. "广州市" becomes "广州"; a null city is
            // passed on as it is.
            if (city != null && city.endsWith("市")) {
                city = city.substring(0, city.length() - 1);
            }
            // The answer to this check comes back in onCancelResult.
            presenter = new CollectRecordPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")), competition.gameId, competition.matchId, city);
            LogUtil.e("报名检查城市：" + city);
        } else {
            DialogUtils2.showOneButtonDialog(this, "报名失败", "请登录星辰竞技PC版完成游戏账户绑定，之后便可通过APP快速报名参赛。", "我知道了", null);
        }
    }

    private void showFreeMatchNotice(String matchIds) {
        // The cash fee is used when positive, but a positive bean fee replaces it when bean
        // payment is allowed.
        String notice = "";
        if (competition.money > 0) {
            notice = "比赛报名费￥" + competition.money + "，APP报名免费";
        }
        if (competition.allowPaySwBean && competition.swBean > 0) {
            notice = "比赛报名费" + competition.swBean + "顺豆，APP报名免费";
        }
        // The ids are saved only when a notice was shown, so a match with neither fee will be
        // checked again next time.
        if (!TextUtils.isEmpty(notice)) {
            DialogUtils2.showOneButtonDialog(this,
                    "报名提醒",
                    notice,
                    "我知道了", null);
            PrefsUtils.putString("freeMatch", matchIds);
        }
    }

    private void updateFeeTag() {
        String feeTag = "";
        // The bean fee replaces the cash fee when both apply, as in showFreeMatchNotice.
        if (competition.money > 0) {
            feeTag = "报名费￥" + competition.money;
        }
        if (competition.allowPaySwBean && competition.swBean > 0) {
            feeTag = "报名费" + competition.swBean + "顺豆";
        }
        if (TextUtils.isEmpty(feeTag)) {
            feeTagText.setVisibility(View.GONE);
        } else {
            // Trims a whole-number fee from its first dot, e.g. "报名费￥20.0" becomes "报名费￥20".
            if (feeTag.endsWith(".0")) {
                feeTag = feeTag.substring(0, feeTag.indexOf("."));
            }
            // When the match is free for this user, " 免费" is appended and everything before its
            // last two characters is struck through, which leaves the old fee struck and "免费"
            // plain.
            if (competition.appApplyFree || (competition.vipFree && PrefsUtils.getInt("vip") > 0)) {
                feeTag = feeTag + " 免费";
                feeTagText.setText(feeTag);
                TextViewStyleUtils.strikeThroughColored(feeTagText, 0, feeTag.length() - 2);
                feeTagText.setBackgroundResource(R.drawable.match_fee_tag_doing_bg);
            } else {
                feeTagText.setText(feeTag);
                feeTagText.setBackgroundResource(R.drawable.match_fee_tag_enter_bg);
            }
        }
    }

    // 根据游戏ID显示logo和背景图
    private void setGameImages(int gameId) {
        // Only five games are handled, and each stores the matching Game in game along with its
        // logo and header image.
        switch (Game.valueOf(gameId)) {
            case TANK_WORLD:
                logoImage.setImageResource(R.drawable.logo_tank_detail);
                topBgImage.setImageResource(R.drawable.bg_tank_detail);
                game = Game.TANK_WORLD;
                break;
            case DREAM_THREE_KINGDOMS:
                logoImage.setImageResource(R.drawable.logo_dream_detail);
                topBgImage.setImageResource(R.drawable.bg_dream_detail);
                game = Game.DREAM_THREE_KINGDOMS;
                break;
            case LOL:
                logoImage.setImageResource(R.drawable.logo_lol_detail);
                topBgImage.setImageResource(R.drawable.bg_lol_detail);
                game = Game.LOL;
                break;
            case THREE_HUNDRED_HEROS:
                logoImage.setImageResource(R.drawable.logo_three_hundred_detail);
                topBgImage.setImageResource(R.drawable.bg_three_hundred_detail);
                game = Game.THREE_HUNDRED_HEROS;
                break;
            case KING_OF_GLORY:
                logoImage.setImageResource(R.drawable.logo_king_of_glory);
                topBgImage.setImageResource(R.drawable.bg_king_of_glory_detail);
                game = Game.KING_OF_GLORY;
                break;
        }
    }

    //viewpager设置
    private void setupViewPager(int matchId) {
        // Each tab loads a web page for this match and the current userId, so the pager is rebuilt
        // after a login.
        String ruleUrl = "https://mobile.esports.example/app/getMatchRule?matchId=" + matchId + "&userId=" + PrefsUtils.getString("userId");
        String awardUrl = "https://mobile.esports.example/app/getMatchAwards?matchId=" + matchId + "&userId=" + PrefsUtils.getString("userId");
        String rankingUrl = "https://mobile.esports.example/app/getMatchRanking?matchId=" + matchId + "&userId=" + PrefsUtils.getString("userId");
        fragments = new ArrayList<>();
        fragments.add(CompetitionWebFragment.newInstance(ruleUrl));
        fragments.add(CompetitionWebFragment.newInstance(awardUrl));
        // Only the ranking fragment also receives the match id.
        fragments.add(CompetitionWebFragment.newInstanceWithMatch(rankingUrl, matchId));
        // The adapter pairs the fragments with tabTitles by index.
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabAdapter);
        UiUtils.adjustTabLayoutMode(tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps one page on each side of the current one loaded.
        viewPager.setOffscreenPageLimit(1);

        registerNetworkReceiver();
    }

    private void selectTab(int id) {
        // Ids 0 to 2 select that tab; any other value, e.g. 5, falls back to the rules tab.
        switch (id) {
            case 0:
                viewPager.setCurrentItem(0);
                break;
            case 1:
                viewPager.setCurrentItem(1);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                break;
            default:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    private void updateEnterButton() {
        // Not joined and not finished: these matches show the sign-up label and the applicant
        // count.
        if (isWzry) {
            wzryEnterButton.setBackgroundColor(getResources().getColor(R.color.wzry_enter));
            wzryEnterButton.setText("报名参赛");
            String text = competition.applyCnt + "人已报名参赛";
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.match_detail_no_in), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            wzryEnterText.setText(spannableString);
        } else {
            // versionCnt 1 and 2 each add a client restriction to the label; 3 and any other value
            // show the plain label, and every case enables the bar.
            switch (competition.versionCnt) {
                case 1:
                    hadEnterImage.setVisibility(View.GONE);
                    enterText.setText("立即报名(限网吧版)");
                    enterLayout.setEnabled(true);
                    break;
                case 2:
                    hadEnterImage.setVisibility(View.GONE);
                    enterText.setText("立即报名(限个人版)");
                    enterLayout.setEnabled(true);
                    break;
                case 3:
                    hadEnterImage.setVisibility(View.GONE);
                    enterText.setText("立即报名");
                    enterLayout.setEnabled(true);
                    break;
                default:
                    hadEnterImage.setVisibility(View.GONE);
                    enterText.setText("立即报名");
                    enterLayout.setEnabled(true);
                    break;
            }

        }
    }
}
