/*
 * Checks MainActivity under Robolectric against the StandIn server. The tests cover which bottom
 * tabs it builds from the saved menu config, which page each tab button shows, how touches reach
 * the competition page, the first-run permission and location path, the news dot, the upgrade
 * task, and the upgrade download and its failure. setUp resets the server before each test and
 * sets the welcome flag, so the activity starts without its first-run permission request. start()
 * builds the activity and idles the main looper once, and page() maps the pager's current position
 * into the activity's fragment list. Tests that need other start conditions write preferences
 * before building the activity.
 */
package com.sw.huomadianjing.module;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.location.LocationClient;
import com.sun.net.httpserver.HttpsServer;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.module.MainPageStrategy.FiveBtnStrategy;
import com.sw.huomadianjing.module.MainPageStrategy.FourWithBettingStrategy;
import com.sw.huomadianjing.module.MainPageStrategy.FourWithLiveStrategy;
import com.sw.huomadianjing.module.betting.BettingFragment;
import com.sw.huomadianjing.module.competition.ui.CompetitionHomeFragment;
import com.sw.huomadianjing.module.live.LiveFragment;
import com.sw.huomadianjing.module.news.NewsTabFragment;
import com.sw.huomadianjing.module.wo.ui.MineFragment;
import com.sw.huomadianjing.utils.CityDataManager;
import com.sw.huomadianjing.utils.LocationHelper;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // StandIn.start() resets the server state each time, so data changed by one test does not
        // carry over to the next.
        StandIn.start();
        // With the flag false, the activity asks for permissions on creation (see the first-run
        // test), and that request would become the next started intent.
        PrefsUtils.putBoolean("welcome", true);
    }

    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // A condition that is already true makes await idle the main looper exactly once and
        // return, so whatever creation posted runs without any waiting.
        StandIn.await(() -> true);
        return main;
    }

    private static Object page(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        // The pager position indexes getFragments() directly, so this relies on the fragment list
        // and the adapter's pages being in the same order.
        return main.getFragments().get(pager.getCurrentItem());
    }

    @Test
    public void menuConfigChoosesTheTabSet() {
        // "" = no menu config yet (three buttons); the others are what MenuConfigSubscriber writes
        Object[][] sets = {{"", 3, View.GONE, View.GONE}, {FourWithLiveStrategy.Companion.getTag(), 4, View.VISIBLE, View.GONE},
                {FourWithBettingStrategy.Companion.getTag(), 4, View.GONE, View.VISIBLE},
                {FiveBtnStrategy.Companion.getTag(), 5, View.VISIBLE, View.VISIBLE}};
        // Each row holds the saved tag, the expected page count, the rb_live visibility and the
        // rb_betting visibility; for example, the betting row expects 4 pages with live GONE and
        // betting VISIBLE.
        for (Object[] set : sets) {
            PrefsUtils.putString("bottomtn", (String) set[0]);
            MainActivity main = start(new Intent());
            // The tag becomes the assertion message, so a failure names its row (the three-button
            // row gives an empty message).
            assertEquals(set[0] + "", set[1], ((ViewPager) main.findViewById(R.id.activity_main_viewpager)).getAdapter().getCount());
            assertEquals(set[0] + "", set[2], main.findViewById(R.id.rb_live).getVisibility());
            assertEquals(set[0] + "", set[3], main.findViewById(R.id.rb_betting).getVisibility());
            // Whatever the tab set, the first page shown is the competition home.
            assertTrue(page(main) instanceof CompetitionHomeFragment);
        }
    }

    @Test
    public void eachTabButtonShowsItsPageAndTheNewsDotClearsOnNews() {
        // Order matters here: news is clicked third, and the dot is checked only after the whole
        // loop.
        Object[][] clicks = {{R.id.rb_live, LiveFragment.class}, {R.id.rb_betting, BettingFragment.class},
                {R.id.rl_news, NewsTabFragment.class}, {R.id.rb_competition, CompetitionHomeFragment.class},
                {R.id.rl_mine, MineFragment.class}};
        PrefsUtils.putString("bottomtn", FiveBtnStrategy.Companion.getTag());
        // The hasNewNews extra is what makes the dot visible at the start.
        MainActivity main = start(new Intent().putExtra("hasNewNews", true));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_red_dot).getVisibility());
        for (Object[] click : clicks) {
            main.findViewById((Integer) click[0]).performClick();
            assertEquals(click[1], page(main).getClass());
        }
        // Visiting news hides the dot as INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_red_dot).getVisibility());
        // with four buttons the live button still finds the live page, in slot 2
        PrefsUtils.putString("bottomtn", FourWithLiveStrategy.Companion.getTag());
        main = start(new Intent());
        main.findViewById(R.id.rb_live).performClick();
        assertEquals(LiveFragment.class, page(main).getClass());
        // showNewsTab both switches to the news page and selects the given page inside it, which
        // is checked on info_inner_viewpager.
        main.showNewsTab(2);
        assertEquals(NewsTabFragment.class, page(main).getClass());
        NewsTabFragment news = (NewsTabFragment) page(main);
        assertEquals(2, ((ViewPager) news.getView().findViewById(R.id.info_inner_viewpager)).getCurrentItem());
    }

    @Test
    public void touchesOnTheMainScreenReachTheCompetitionPage() {
        MainActivity main = start(new Intent());
        View home = ((CompetitionHomeFragment) page(main)).getView();
        View city = home.findViewById(R.id.tv_city);
        // The color before any drag is the baseline, so the test compares against it rather than
        // against a fixed color value.
        int white = ((android.widget.TextView) city).getCurrentTextColor();
        // The arguments are downTime, eventTime, action, x, y and metaState: a press at (100,200),
        // then a move 10 px down. Both are dispatched through the activity, not sent to the page
        // directly.
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 210, 0));
        // a drag at the top keeps the title clear over the banner
        assertEquals(white, ((android.widget.TextView) city).getCurrentTextColor());
        // scrolled past the banner, a drag turns the title to its white bar with dark text
        home.findViewById(R.id.observableScrollView).scrollTo(0, 100000);
        // scrollTo asks for far more than the content height; this assertion confirms the view
        // really moved, because with scrollY still 0 the color check would prove nothing.
        assertTrue(home.findViewById(R.id.observableScrollView).getScrollY() > 0);
        main.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 205, 0));
        assertTrue(white != ((android.widget.TextView) city).getCurrentTextColor());
    }

    @Test
    public void firstRunAsksForPermissionsThenLocatesAndLoadsCities() {
        // The test property makes LocationClient report the city, province and coordinates it
        // lists. The finally block clears it so that later tests in the same JVM do not see it.
        System.setProperty(LocationClient.TEST_LOCATION_PROPERTY, "深圳,广东,22.54,114.05");
        try {
            // A false welcome flag is the first-run condition that triggers the permission
            // request.
            PrefsUtils.putBoolean("welcome", false);
            // location helper and city lists are one per process: undo what earlier tests left there
            LocationHelper.getInstance(RuntimeEnvironment.getApplication()).stopLocation();
            CityDataManager.getInstance().setProvinces(null);
            MainActivity main = start(new Intent());
            // The permission request shows up as an implicit intent with the REQUEST_PERMISSIONS
            // action, recorded like a started activity.
            Intent ask = shadowOf(main).getNextStartedActivity();
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
            // The flag is already set by the time the request is made, so the next start skips the
            // request.
            assertTrue(PrefsUtils.getBoolean("welcome"));
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // The grant updates the shadow so that later permission checks pass; the result
            // callback is then called by hand, because Robolectric does not deliver it on its own.
            shadowOf(main).grantPermissions(perms);
            main.onRequestPermissionsResult(100, perms, new int[]{PackageManager.PERMISSION_GRANTED,
                    PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // The wait covers locating and loading the city list from the server, up to
            // StandIn.await's 45 s limit.
            assertTrue(StandIn.await(() -> AppHelper.getInstance().getDaoSession().getCityDao().count() == 4));
            assertEquals("深圳", AppHelper.getInstance().getLocationCity());
        } finally {
            System.clearProperty(LocationClient.TEST_LOCATION_PROPERTY);
        }
    }

    /** The start as the splash runs it: its countdown ends in the main screen with the splash's extras. */
    private static MainActivity startFromSplash() {
        // Pre-setting lastVersion sends the splash's countdown to the main screen instead of to
        // welcome.
        PrefsUtils.putString("lastVersion", "2.1.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity then takes
        // it, so the main screen receives the splash's own extras, including hasNewNews.
        assertTrue(StandIn.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return start(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void newNewsFoundAtTheStartShowTheNewsDotUntilTheNewsAreLoaded() {
        // The splash checks for news against this saved time; the server has news newer than it,
        // so the first start shows the dot.
        PrefsUtils.putString("lastCheckNewsTime", "2026-12-06 00:00:00");
        MainActivity main = startFromSplash();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_red_dot).getVisibility());
        // the news page loaded with the main screen, so the next start finds nothing newer
        main = startFromSplash();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_red_dot).getVisibility());
    }

    @Test
    public void theFirstStartAfterAnUpgradeClaimsTheUpgradeTask() throws Exception {
        // The user logs in first so that the splash's startup loads this user's four tasks.
        StandIn.loginSeedUser();
        Robolectric.buildActivity(SplashActivity.class).setup();  // the start loads the user's tasks
        // Both counts must be reached, meaning the splash's startup calls have finished, before
        // the main screen starts.
        assertTrue(StandIn.await(() -> AppHelper.getInstance().getDaoSession().getUserTaskDao().count() == 4
                && AppHelper.getInstance().getDaoSession().getCityDao().count() > 0));
        PrefsUtils.putBoolean("need_clear_upgrade", false);  // what the upgrade dialog's download leaves
        PrefsUtils.putBoolean("welcome", false);
        start(new Intent());
        // A taskCompleteValue of 2 marks the upgrade task as claimed; await polls for it while
        // replies arrive.
        assertTrue(StandIn.await(() -> PrefsUtils.getInt("taskCompleteValue") == 2));
        assertEquals("任务奖励 +50顺豆", ShadowToast.getTextOfLatestToast());
        // The claim must also reach the server; this is checked as raw text in the __state JSON.
        assertTrue(StandIn.get("__state").contains("\"tasksDone\":2"));
    }

    /** The forced upgrade: 升级 opens the blocking progress dialog and starts UpdateService. */
    private static Intent forcedUpgrade(MainActivity main) {
        // The forced dialog's negative button reads 退出; the optional dialog in the download test
        // shows 取消 instead.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("退出", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button starts the upgrade.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.await(() -> main.getUpgradeDialog() != null && main.getUpgradeDialog().isShowing()));
        // Robolectric only records the service start and does not run it, so each test builds
        // UpdateService from this intent itself.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        return service;
    }

    private static Intent upgradeIntent(boolean forced) {
        // needUpgrade chooses the forced or the optional dialog, and 2.2.0 is a newer version than
        // the saved 2.1.0.
        return new Intent().putExtra("needUpgrade", forced).putExtra("appNewVersion", "2.2.0").putExtra("content", "新版本");
    }

    @Test
    public void upgradeDownloadsTheApkFromTheServerAndStartsTheInstall() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity optional = start(upgradeIntent(false));
        // reset() clears the recorded dialogs so the next getLatestAlertDialog sees only the next
        // screen's dialog, and finish() ends this activity before the next one is built.
        assertEquals("取消", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ShadowAlertDialog.reset();
        optional.finish();
        // versions compare part by part: 3.0 is newer than 2.1.0
        MainActivity major = start(upgradeIntent(false).putExtra("appNewVersion", "3.0"));
        // A non-null dialog shows that the version compare counted 3.0 as an upgrade.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.reset();
        major.finish();

        MainActivity main = start(upgradeIntent(true));
        Intent service = forcedUpgrade(main);
        // startGateways serves HTTPS on port 443 with the test trust store; the finally block
        // stops it so the port is free again even if the wait fails.
        HttpsServer downloads = StandIn.startGateways();
        try {
            // create() and startCommand(flags 0, startId 1) run the service's download directly in
            // the test.
            Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
            // The install intent is started from the application context, so the wait reads the
            // application's shadow.
            assertTrue(StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        } finally {
            downloads.stop(0);
        }
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer points at the downloaded file, whose bytes must equal the body the server
        // returned.
        assertEquals("stand-in apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // The percent label keeps the last progress value the activity showed, here 2%.
        assertEquals("2%", ((android.widget.TextView) main.getPercentText()).getText().toString());
    }

    @Test
    public void aFailedDownloadIsToldAndClosesTheForcedUpgradeDialog() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = start(upgradeIntent(true));
        Intent service = forcedUpgrade(main);
        // nothing serves the download's https port here: the download can't connect
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // The wait is for the failure toast, which appears once the connection attempt has failed.
        assertTrue(StandIn.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
        // The failure closes the blocking dialog, so a forced upgrade does not leave the screen
        // locked.
        assertFalse(main.getUpgradeDialog().isShowing());
    }
}
