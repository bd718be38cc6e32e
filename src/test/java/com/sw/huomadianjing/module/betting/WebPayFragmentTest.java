/*
 * Checks the betting tab's WebPayFragment pages under Robolectric. The openBetting method builds
 * MainActivity and taps the betting button. It then searches the child fragments of each tab for
 * the WebPayFragment whose pageFlag argument matches, and returns that fragment's WebView. The
 * alert method hands a message to the WebView's chrome client, the same way a page's alert()
 * would. Each test asserts how the code reacts: the URL it loads, the screen it starts, the prefs
 * it clears or the toast it shows. The share tests first go through SplashActivity so the user's
 * task rows and city rows are stored.
 */
package com.sw.huomadianjing.module.betting;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.SplashActivity;
import com.sw.huomadianjing.module.MainPageStrategy.FiveBtnStrategy;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPayFragmentTest {
    /**
     * The base address of the guess page; each test appends the query it expects.
     */
    private static final String PAGE = "https://mobile.app.example/encourage/sendGuessHeWinsPage";
    /**
     * Set by openBetting, so a test can read the activities started from the same main screen it
     * just opened.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        StandIn.start();
        // Both prefs are stored before any screen is built: the welcome flag, and the five-button
        // strategy tag under "bottomtn".
        PrefsUtils.putBoolean("welcome", true);
        PrefsUtils.putString("bottomtn", FiveBtnStrategy.Companion.getTag());
    }

    /** The betting tab of the main screen, opened by its button; returns its page of the flag. */
    private WebView openBetting(int pageFlag) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_betting).performClick();
        StandIn.await(() -> true);
        // The pages sit two levels down: top-level fragments of the activity, then each one's
        // child fragments.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof WebPayFragment && f.getArguments().getInt("pageFlag") == pageFlag) {
                    return f.getView().findViewById(R.id.basewebview);
                }
            }
        }
        // The test fails here, naming the flag it could not find.
        throw new AssertionError("no page " + pageFlag);
    }

    /** The page's alert(message), as the WebView hands it to the chrome client the code set. */
    private static void alert(WebView web, String message) {
        // The JsResult callback ignores the outcome, and the URL passed in is the one the WebView
        // last loaded.
        shadowOf(web).getWebChromeClient().onJsAlert(web, shadowOf(web).getLastLoadedUrl(), message, new JsResult(r -> { }));
        StandIn.await(() -> true);
    }

    @Test
    public void bothPagesLoadTheGuessPageWithTheUsersId() throws Exception {
        StandIn.loginSeedUser();
        // A logged-in user's id, 1001, goes into the query together with the page's flag and the
        // version.
        assertEquals(PAGE + "?userId=1001&pageFlag=1&version=2.1.0", shadowOf(openBetting(1)).getLastLoadedUrl());
        assertEquals(PAGE + "?userId=1001&pageFlag=2&version=2.1.0", shadowOf(openBetting(2)).getLastLoadedUrl());
    }

    @Test
    public void loginAlertOpensLoginAndReloadsThePageSignedForTheUser() throws Exception {
        WebView web = openBetting(1);
        // With no user logged in, userId is present in the query but empty.
        assertEquals(PAGE + "?userId=&pageFlag=1&version=2.1.0", shadowOf(web).getLastLoadedUrl());
        alert(web, "登录");
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        StandIn.loginSeedUser();
        // Delivering RESULT_OK for the login intent makes the page load a new URL. The new query
        // has no pageFlag but adds source=3 and a sign. Only the prefix is checked, so the sign
        // value itself is not asserted.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(PAGE + "?userId=1001&version=2.1.0&source=3&sign="));
    }

    @Test
    public void blacklistAlertLogsTheUserOutAndOpensLogin() throws Exception {
        StandIn.loginSeedUser();
        // A blacklist alert clears the stored userId and starts LoginActivity for a result.
        alert(openBetting(1), "黑名单");
        assertEquals("", PrefsUtils.getString("userId"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void cashPayAlertGoesToTheRechargeSdkAndTellsItsFailure() throws Exception {
        StandIn.loginSeedUser();
        WebView web = openBetting(1);
        // The label comes first, followed by comma-separated fields. The test only checks what
        // happens next, not how each field is used.
        alert(web, "现金支付,1002,signkey,2,channel,1,1");
        // The recharge screen may be started later, so the test waits on peek before taking the
        // intent with getNextStartedActivity.
        assertTrue(StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, pay).setup().get();
        assertTrue(StandIn.await(recharge::isFinishing));
        // the SDK answers that its gateway can't be reached; the page tells it and stops loading
        assertTrue(StandIn.await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, web.getRootView().findViewById(R.id.progressBar).getVisibility());
    }

    /** The share board of the page's share alert, and the WeChat share the user picks there. */
    private void shareToWeChat(boolean claimedElsewhere) throws Exception {
        StandIn.loginSeedUser();
        // The user's tasks and the city rows only exist after the start screen has loaded them.
        // The test waits for exactly four task rows and at least one city row.
        Robolectric.buildActivity(SplashActivity.class).setup();  // the start loads the user's tasks
        assertTrue(StandIn.await(() -> AppHelper.getInstance().getDaoSession().getUserTaskDao().count() == 4
                && AppHelper.getInstance().getDaoSession().getCityDao().count() > 0));
        if (claimedElsewhere) {  // the reward was claimed on another device since the start
            // Completes task 1 for user 1001 on the server directly, so the reward claimed later
            // in the share is refused.
            ApiClient.getDefaultClient().completeTask(1001, 1).toBlocking().first();
        }
        // The property tells ShareAction which target to share to. It is cleared in finally so
        // later tests never see it.
        System.setProperty(ShareAction.TEST_SHARE_PROPERTY, "WEIXIN");
        try {
            alert(openBetting(1), "分享面板");
            // Picks the first item on the share board dialog.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            // Waits for a toast containing "分享成功"; the two callers then assert its exact text.
            StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("分享成功"));
        } finally {
            System.clearProperty(ShareAction.TEST_SHARE_PROPERTY);
        }
    }

    @Test
    public void sharePanelAlertSharesThePageAndClaimsTheShareReward() throws Exception {
        shareToWeChat(false);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("√分享成功"));
        // A first share raises the local counter to 1 and records tasksDone 1 in the server state.
        assertEquals(1, PrefsUtils.getInt("taskCompleteValue"));
        assertTrue(StandIn.get("__state").contains("\"tasksDone\":1"));
    }

    @Test
    public void aShareRewardTheServerRefusesStillEndsInTheSharedToast() throws Exception {
        shareToWeChat(true);
        // When the reward is refused, the toast is "分享成功!" without the leading mark, and the
        // counter stays 0.
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PrefsUtils.getInt("taskCompleteValue"));
    }
}
