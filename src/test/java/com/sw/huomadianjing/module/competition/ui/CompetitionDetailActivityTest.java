/*
 * Exercises the match detail screen and the sign-up flows that lead away from it. Every activity
 * opened through open is kept in screens, so closeScreens can pause, stop and destroy them at
 * tearDown or partway through a test. The awaitStarted and started methods drain a screen's queue
 * of started activities. The applied method pulls the seed user's applied list out of the
 * "__state" string from StandIn. setUp fixes the located city through the LocationClient test
 * property, and tearDown clears it. The tests cover a detail opened from a push, the alerts of the
 * ranking page, free, paid and bean sign-ups, and three refusals of the apply check.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.evredex.rechargesdk.activity.RechargeActivity;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.prize.ui.SubmitResultActivity;
import com.sw.huomadianjing.module.wo.ui.UserinfoActivity;
import com.sw.huomadianjing.network.Enum.FragmentType;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.sw.huomadianjing.module.competition.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompetitionDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Set before any screen opens and cleared in tearDown, so other test classes start without
        // it.
        System.setProperty(LocationClient.TEST_LOCATION_PROPERTY, "北京市,北京,39.9,116.4");
    }

    @After
    public void tearDown() {
        System.clearProperty(LocationClient.TEST_LOCATION_PROPERTY);
        closeScreens();
    }

    /**
     * Static and shared by all tests of the class. closeScreens empties it once every screen in it
     * has been taken down.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Leaves the screens opened so far (the applied flag of the detail lives until then). */
    static void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Each screen goes through pause, stop and destroy in the order of the activity
            // lifecycle.
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the screen is
        // recorded.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Opens the detail the way a push does: with the match id only, so it is fetched. */
    static CompetitionDetailActivity openFromPush(int matchId, String name) {
        CompetitionDetailActivity detail = open(CompetitionDetailActivity.class, new Intent().putExtra("matchId", matchId));
        // The match name showing in tv_bonus is the sign that the fetched match has arrived.
        StandIn.await(() -> name.equals(text(detail, R.id.tv_bonus)));
        // local matches need the located city, which the screen asks for when it shows
        StandIn.await(() -> AppHelper.getInstance().getLocationCity() != null);
        return detail;
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or it is hidden; otherwise returns the text of its
        // tv_content.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    static void click(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case. The
        // first match is clicked, and the call throws if none is found.
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Waits for the app to start a screen of the type; the screens started before it are passed over. */
    static Intent awaitStarted(android.app.Activity activity, Class<?> type) {
        Intent[] found = new Intent[1];
        StandIn.await(() -> {
            // Each intent read here is taken off the queue, including ones that do not match, so
            // started() will not see them later. The loop stops at the first match.
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // Intents without a component never match.
                found[0] = next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The sign-up form as a user fills it: the one bound account is set, the server is picked, the role comes. */
    static ApplayCompetitionActivity fillApplyForm(Intent next) {
        ApplayCompetitionActivity apply = open(ApplayCompetitionActivity.class, next);
        assertEquals("lolplayer", text(apply, R.id.et_account));
        // the server list comes from the server: tap until its picker opens
        StandIn.await(() -> {
            // The server list arrives asynchronously, so the field is tapped again on each poll
            // until a dialog is showing.
            apply.findViewById(R.id.et_account_server).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirms the picker with its current choice, which the assertions below expect to be
        // "艾欧尼亚".
        click(ShadowDialog.getLatestDialog(), "确定");
        StandIn.await(() -> text(apply, R.id.et_role_value).length() > 0);
        assertEquals("艾欧尼亚", text(apply, R.id.et_account_server));
        assertEquals("role-lolplayer", text(apply, R.id.et_role_value));
        return apply;
    }

    /** The screens started since the last look, by class name. */
    static List<String> started(android.app.Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents without a component are recorded by their action. String.valueOf turns a
            // null action into "null".
            names.add(String.valueOf(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName()));
        }
        return names;
    }

    static String applied() throws Exception {
        // (?s) lets . span newlines. The pattern skips to the user with mobile 13800000000, then
        // lazily to the first "applied": after it, and keeps the bracketed list up to the first
        // ']'. For example, …"mobile":"13800000000",…"applied":[1],… gives "[1]". With no match,
        // replaceAll returns the whole string unchanged.
        return StandIn.get("__state").replaceAll("(?s).*\"mobile\":\"13800000000\".*?\"applied\":(\\[[^]]*\\]).*", "$1");
    }

    @Test
    public void detailFromAPushLoadsTheMatchAndItsThreePages() throws Exception {
        StandIn.loginSeedUser();
        CompetitionDetailActivity detail = openFromPush(1, "英雄联盟城市赛");
        assertEquals("报名中", text(detail, R.id.tv_status));
        assertEquals("北京地区", text(detail, R.id.tv_match_place));
        assertEquals("立即报名", text(detail, R.id.tv_take_part_in));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_share).getVisibility());
        assertEquals(3, ((TabLayout) detail.findViewById(R.id.id_stickynavlayout_indicator)).getTabCount());
        // The first fragment is the rules page, loaded with the match id and the user id.
        WebView rules = ((CompetitionWebFragment) detail.fragments.get(0)).webView;
        assertEquals("https://mobile.esports.example/app/getMatchRule?matchId=1&userId=1001", shadowOf(rules).getLastLoadedUrl());
        detail.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alertsOfTheRankingPageOpenRecordsPrizesAndQqLogin() throws Exception {
        StandIn.loginSeedUser();
        CompetitionDetailActivity detail = open(CompetitionDetailActivity.class,
                new Intent().putExtra("matchId", 2).putExtra(CompetitionDetailActivity.EXTRA_CLICK_ID, 2));
        // The wait checks fragments.get(2), the same page that the ranking URL assertion reads
        // next.
        StandIn.await(() -> detail.fragments != null && ((CompetitionWebFragment) detail.fragments.get(2)).webView != null);
        WebView ranking = ((CompetitionWebFragment) detail.fragments.get(2)).webView;
        assertTrue(shadowOf(ranking).getLastLoadedUrl().contains("getMatchRanking?matchId=2"));

        // Each alert starts a different screen. awaitStarted consumes the queue between them, so
        // each lookup only sees what came after.
        alert(ranking, "myRecord");
        Intent records = awaitStarted(detail, WzryMathHistoryActivity.class);
        assertEquals(2, records.getIntExtra("matchID", -1));
        alert(ranking, "jumpPrize");
        Intent prizes = awaitStarted(detail, UserinfoActivity.class);
        assertEquals(FragmentType.PRICE, prizes.getSerializableExtra("type"));
        // This message starts QQLoginActivity for a result with the fragment's login request code,
        // rather than a plain start.
        alert(ranking, "30001");
        ShadowActivity.IntentForResult qq = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(QQLoginActivity.class.getName(), qq.intent.getComponent().getClassName());
        assertEquals(CompetitionWebFragment.REQUEST_CODE_LOGIN, qq.requestCode);
    }

    /** Delivers a page's alert() as the WebView does: to the chrome client the code set. */
    static void alert(WebView page, String message) {
        JsResult result = new JsResult(r -> { });
        // onJsAlert must return true, meaning the client handled the alert itself.
        assertTrue(shadowOf(page).getWebChromeClient().onJsAlert(page, page.getUrl(), message, result));
    }

    @Test
    public void freeSignUpEndsOnTheResultScreenWithTheApplicationStored() throws Exception {
        StandIn.loginSeedUser();
        // from the home page's match card
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView cards = main.findViewById(R.id.competitionViews);
        // Waits for the adapter and at least one row before tapping the first card.
        StandIn.await(() -> cards.getAdapter() != null && cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        CompetitionDetailActivity detail = open(CompetitionDetailActivity.class, awaitStarted(main, CompetitionDetailActivity.class));
        assertEquals("英雄联盟城市赛", text(detail, R.id.tv_bonus));
        StandIn.await(() -> AppHelper.getInstance().getLocationCity() != null);
        // The game accounts must be cached before rl_enter is tapped, because the form asserts the
        // bound account.
        StandIn.await(() -> AppHelper.getInstance().getDaoSession().getGameAccountDao().count() > 0);
        detail.findViewById(R.id.rl_enter).performClick();
        Intent next = awaitStarted(detail, ApplayCompetitionActivity.class);
        // A free match passes NeedMoney false.
        assertFalse(next.getBooleanExtra("NeedMoney", true));
        ApplayCompetitionActivity apply = fillApplyForm(next);
        apply.findViewById(R.id.tv_submit).performClick();
        Intent result = awaitStarted(apply, SubmitResultActivity.class);
        assertEquals("免费报名,报名成功!", result.getStringExtra("successTitle"));
        assertEquals("lolplayer(艾欧尼亚-role-lolplayer)", result.getStringExtra("successMsg"));
        assertTrue(apply.isFinishing());
        // The server now lists match 1 as applied for the seed user.
        assertEquals("[1]", applied());
    }

    @Test
    public void paidSignUpEndsUnpaidWhenThePayGatewayCannotBeReached() throws Exception {
        StandIn.loginSeedUser();
        CompetitionDetailActivity detail = openFromPush(3, "英雄联盟现金赛");
        // Location is started by hand here, before waiting for a located city.
        AppHelper.getInstance().getLocation().startLocation();
        StandIn.await(() -> AppHelper.getInstance().getLocationCity() != null);
        // the screen caches the user's game accounts when they arrive
        StandIn.await(() -> AppHelper.getInstance().getDaoSession().getGameAccountDao().count() > 0);
        detail.findViewById(R.id.rl_enter).performClick();
        Intent next = awaitStarted(detail, ApplayCompetitionActivity.class);
        assertTrue(next.getBooleanExtra("NeedMoney", false));
        ApplayCompetitionActivity apply = fillApplyForm(next);
        apply.findViewById(R.id.tv_submit).performClick();
        // checkApplyMatch passes, then the recharge SDK opens its screen
        Intent pay = awaitStarted(apply, RechargeActivity.class);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, pay).setup().get();
        assertTrue(StandIn.await(recharge::isFinishing));
        assertTrue(StandIn.await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        // After the failed payment the form stays open and its progress bar is hidden. No further
        // screen is started, and the server records no application.
        assertFalse(apply.isFinishing());
        assertEquals(View.GONE, apply.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(started(apply).isEmpty());
        assertEquals("[]", applied());
    }

    @Test
    public void wzrySignUpTakesTheBoundRoleAndPaysWithBeans() throws Exception {
        StandIn.loginSeedUser();
        CompetitionDetailActivity detail = openFromPush(2, "王者荣耀火马杯");
        // The bean match has its own enter button. Its form arrives already filled from the bound
        // role, so fillApplyForm is not used.
        detail.findViewById(R.id.iv_wzry_enter).performClick();
        Intent next = awaitStarted(detail, ApplayCompetitionActivity.class);
        assertFalse(next.getBooleanExtra("NeedMoney", true));
        ApplayCompetitionActivity apply = open(ApplayCompetitionActivity.class, next);
        assertEquals("手Q1区", text(apply, R.id.et_account_server));
        assertEquals("火马小将", text(apply, R.id.et_role_value));
        apply.findViewById(R.id.tv_submit).performClick();
        Intent result = awaitStarted(apply, SubmitResultActivity.class);
        assertEquals("消耗50顺豆,报名成功!", result.getStringExtra("successTitle"));
        assertEquals("[2]", applied());
        // The server state must show a bean balance of 450 after the 50-bean sign-up.
        assertTrue(StandIn.get("__state").contains("\"swBean\":450"));
    }

    @Test
    public void refusalsOfTheApplyCheck() throws Exception {
        // 10001: applied elsewhere after the page was opened
        StandIn.loginSeedUser();
        CompetitionDetailActivity detail = openFromPush(1, "英雄联盟城市赛");
        StandIn.await(() -> AppHelper.getInstance().getDaoSession().getGameAccountDao().count() > 0);
        // Applying directly on the server after the page loads makes the later check refuse the
        // tap.
        ApiClient.getDefaultClient().applyMatchNew(1001, "lolplayer", "1", "role-lolplayer", 13216, 1, "北京", "", "")
                .toBlocking().first();
        detail.findViewById(R.id.rl_enter).performClick();
        StandIn.await(() -> dialogText() != null);
        assertEquals("您已报名", dialogText());
        // The refusal also turns the button to "已报名" and disables it.
        assertEquals("已报名", text(detail, R.id.tv_take_part_in));
        assertFalse(detail.findViewById(R.id.rl_enter).isEnabled());
        assertFalse(started(detail).contains(ApplayCompetitionActivity.class.getName()));
        // Dismissed so dialogText returns null until the next part's dialog shows; otherwise the
        // wait below would pass on this old dialog.
        ShadowDialog.getLatestDialog().dismiss();
        closeScreens();

        // 10002: too few beans for the bean match
        StandIn.login("13800000001");
        CompetitionDetailActivity wzry = openFromPush(2, "王者荣耀火马杯");
        wzry.findViewById(R.id.iv_wzry_enter).performClick();
        StandIn.await(() -> dialogText() != null);
        assertEquals("顺豆不足，还不能报名哦~", dialogText());
        assertFalse(started(wzry).contains(ApplayCompetitionActivity.class.getName()));
        ShadowDialog.getLatestDialog().dismiss();
        closeScreens();

        // 10008: the login is no longer valid
        StandIn.loginSeedUser();
        CompetitionDetailActivity stale = openFromPush(1, "英雄联盟城市赛");
        // The reset happens after the detail has loaded, so only the apply check meets the lost
        // login.
        StandIn.get("__reset");
        stale.findViewById(R.id.rl_enter).performClick();
        // The stored userId is cleared, and LoginActivity is among the started screens.
        StandIn.await(() -> "".equals(PrefsUtils.getString("userId")));
        assertTrue(started(stale).contains(LoginActivity.class.getName()));
        assertEquals("", PrefsUtils.getString("userId"));
    }
}
