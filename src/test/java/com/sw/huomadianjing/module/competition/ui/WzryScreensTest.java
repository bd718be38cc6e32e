/*
 * Robolectric tests of the game-role screens: picking a channel and an area in
 * ChooseWZRYRoleActivity, WZRYAreaListActivity handing its pick back as an activity result, a bind
 * that fails, the match history list, and the sign-up path from CompetitionDetailActivity into
 * QQLoginActivity. Each test starts StandIn, logs in the seed user and closes the opened screens
 * afterwards. Screens are opened with CompetitionDetailActivityTest's helpers. Results between
 * activities are handed back by the test through the caller's shadow.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sw.huomadianjing.module.competition.ui.CompetitionDetailActivityTest.awaitStarted;
import static com.sw.huomadianjing.module.competition.ui.CompetitionDetailActivityTest.click;
import static com.sw.huomadianjing.module.competition.ui.CompetitionDetailActivityTest.open;
import static com.sw.huomadianjing.module.competition.ui.CompetitionDetailActivityTest.openFromPush;
import static com.sw.huomadianjing.module.competition.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WzryScreensTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
    }

    @After
    public void tearDown() {
        CompetitionDetailActivityTest.closeScreens();
    }

    /**
     * Waits until the adapter is set and at least count rows are laid out, so
     * findViewHolderForAdapterPosition returns a holder. The list is returned whether or not the
     * wait succeeded.
     */
    static RecyclerView rows(Activity activity, int count) {
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        StandIn.await(() -> rows.getAdapter() != null && rows.getChildCount() >= count);
        return rows;
    }

    @Test
    public void areaListReturnsThePickedAreaAndTheRoleOfItIsBound() throws Exception {
        // Seeds the same cookie value that the sign-up test below shows being saved after the QQ
        // login page.
        PrefsUtils.putString("cookie", "uin=o10001");
        ChooseWZRYRoleActivity choose = open(ChooseWZRYRoleActivity.class, new Intent());
        choose.findViewById(R.id.chooseChannel).performClick();
        // Confirming the channel dialog's current choice sets the channel to "iOS".
        click(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("iOS", text(choose, R.id.channelName));

        choose.findViewById(R.id.chooseArea).performClick();
        // The area list is started for a result. The request intent is kept so that the result can
        // be handed back for it below.
        ShadowActivity.IntentForResult areas = shadowOf(choose).getNextStartedActivityForResult();
        WZRYAreaListActivity list = open(WZRYAreaListActivity.class, areas.intent);
        RecyclerView rows = rows(list, 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The second row is area 12, "微信1区". Clicking it finishes the list with RESULT_OK and that
        // area in the extras.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("微信1区", picked.getStringExtra(WZRYAreaListActivity.Companion.getAreaName()));
        // The -1 default would show if the area id extra were missing.
        assertEquals(12, picked.getIntExtra(WZRYAreaListActivity.Companion.getAreaId(), -1));

        // Hands the picked area back to the chooser as if the list had returned. This sets the
        // area name and leads to the role lookup awaited next.
        shadowOf(choose).receiveResult(areas.intent, Activity.RESULT_OK, picked);
        assertEquals("微信1区", text(choose, R.id.areaName));
        StandIn.await(() -> text(choose, R.id.roleName).length() > 0);
        assertEquals("火马小将", text(choose, R.id.roleName));
        choose.findViewById(R.id.sure).performClick();
        StandIn.await(choose::isFinishing);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        // The server state records the bind with serviceName "12", the picked area's id as a
        // string.
        assertTrue(StandIn.get("__state").contains("\"serviceName\":\"12\""));
    }

    @Test
    public void aBindThatFailsEndsTheLoadingAndKeepsTheScreen() {
        // The three text views are filled directly, skipping the dialog and list flow, which is
        // enough for the sure button to start a bind.
        ChooseWZRYRoleActivity choose = open(ChooseWZRYRoleActivity.class, new Intent());
        ((TextView) choose.findViewById(R.id.channelName)).setText("iOS");
        ((TextView) choose.findViewById(R.id.areaName)).setText("微信1区");
        ((TextView) choose.findViewById(R.id.roleName)).setText("火马小将");
        String server = System.getProperty(ApiClient.SERVER_PROPERTY);
        // A local address the bind is expected to fail against, which the progress bar hiding
        // again confirms.
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:9/");
        try {
            choose.findViewById(R.id.sure).performClick();
            // The progress bar shows at once on the click, before the request ends.
            assertEquals(View.VISIBLE, choose.findViewById(R.id.progressBar).getVisibility());
            assertTrue(StandIn.await(() -> choose.findViewById(R.id.progressBar).getVisibility() == View.GONE));
        } finally {
            // The property is system-wide, so it is restored even if an assertion fails.
            System.setProperty(ApiClient.SERVER_PROPERTY, server);
        }
        // After the failure the screen stays open, unlike the successful bind above.
        assertFalse(choose.isFinishing());
    }

    @Test
    public void historyListsTheRecordsOfTheMatch() {
        // The "matchID" extra picks match 2's records.
        WzryMathHistoryActivity history = open(WzryMathHistoryActivity.class, new Intent().putExtra("matchID", 2));
        RecyclerView rows = rows(history, 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        // For this match the stat column is headed "连胜".
        assertEquals("连胜", text(history, R.id.kda));
        // a win streak is a count, so the value column shows no decimals
        assertEquals("12", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void withoutARoleTheWzrySignUpLeadsToQqLoginWhichKeepsTheCookie() throws Exception {
        // Logs in a user other than the seed one, which in this test has no role yet.
        StandIn.login("13900000000");
        CompetitionDetailActivity detail = openFromPush(2, "王者荣耀火马杯");
        detail.findViewById(R.id.iv_wzry_enter).performClick();
        // The sign-up click shows a dialog, possibly after a load, so the test waits until it is
        // showing before confirming it.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The QQ login screen is opened from the intent the detail screen started.
        QQLoginActivity qq = open(QQLoginActivity.class, awaitStarted(detail, QQLoginActivity.class));
        WebView page = qq.findViewById(R.id.webView);
        // The web view starts at the login page.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://ui.ptlogin2.qq.com/cgi-bin/login?"));
        // the login page goes on to its s_url with the login cookies set
        CookieManager.getInstance().setCookie("https://pvp.qq.com/", "uin=o10001");
        // Finishing the page at the set-cookie URL makes the screen copy that URL's cookie into
        // prefs under "cookie" and close with RESULT_OK.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://pvp.qq.com/");
        assertEquals("uin=o10001", PrefsUtils.getString("cookie"));
        assertTrue(qq.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(qq).getResultCode());
    }
}
