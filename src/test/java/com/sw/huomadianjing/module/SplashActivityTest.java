/*
 * Checks the app's start under Robolectric: the Application and its database session, the splash's
 * skip button and countdown, a splash closed early, the startup calls that fill preferences and
 * the database from the StandIn server, the no-network toast and the welcome pager. The screen
 * after the splash depends on the saved lastVersion: when it equals the app's version, the
 * countdown leads to MainActivity; with none saved, skip leads to WelcomeActivity. Timed steps
 * sleep in real time and then idle the main looper so that due work runs.
 */
package com.sw.huomadianjing.module;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.greendao.DaoSession;
import com.sw.huomadianjing.module.MainPageStrategy.FiveBtnStrategy;
import com.sw.huomadianjing.tinker.app.App;
import com.sw.huomadianjing.tinker.app.SimpleAppLike;
import com.sw.huomadianjing.utils.DeviceUtils;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void appStartsThroughItsApplicationAndShowsTheSplash() {
        // The Application built from the manifest must be App, and its database session must
        // already exist before any activity is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(SimpleAppLike.getInstance().getDaoSession());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // isShown() also requires every ancestor to be visible, so this checks that the skip
        // button really appears on screen.
        assertTrue(splash.findViewById(R.id.tv_jump).isShown());
    }

    @Test
    public void skipOnTheFirstRunOfThisVersionLeadsToWelcomeOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_jump).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The skip saves the current version, so the next start counts it as known and goes to
        // main; this makes welcome a one-time screen.
        assertEquals(DeviceUtils.getAppVersionName(), PrefsUtils.getString("lastVersion"));
        // The splash finishes itself, so back navigation cannot return to it.
        assertTrue(splash.isFinishing());
        // the countdown that the skip cut short starts nothing more
        Thread.sleep(4200);
        // After the sleep, this idle would run the countdown's end if it were still pending, so a
        // null result below shows it was cancelled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void countdownOnAKnownVersionLeadsToMain() throws Exception {
        PrefsUtils.putString("lastVersion", DeviceUtils.getAppVersionName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The loop polls at most 100 times at 50 ms, about 5 s, and stops as soon as the countdown
        // has started something.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen always gets the hasNewNews extra, whatever the news check found.
        assertTrue(next.hasExtra("hasNewNews"));
    }

    @Test
    public void aSplashClosedBeforeItsCountdownEndsStartsNothing() throws Exception {
        PrefsUtils.putString("lastVersion", DeviceUtils.getAppVersionName());
        // The activity is paused, stopped and destroyed right away; nothing starting after the
        // sleep shows that destroying the splash cancels its countdown.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        Thread.sleep(4200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startupCallsFillPrefsAndDatabaseFromTheServer() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
        String ssoToken = PrefsUtils.getString("accessTokenSSO");
        // An interval of 1 counted from a start time of 0 has long since passed, so the saved
        // token counts as expired and the splash must refresh it.
        PrefsUtils.putString("accessTokenTimeOutInterval", "1");
        PrefsUtils.putLong("accessTokenTimeMillis", 0);
        DaoSession db = AppHelper.getInstance().getDaoSession();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A changed SSO token is the evidence of the refresh, together with the filled city, task
        // and menu-config data.
        assertTrue(StandIn.await(() -> db.getCityDao().count() >= 4 && db.getUserTaskDao().count() >= 4
                && !PrefsUtils.getString("bottomtn").isEmpty()
                && !ssoToken.equals(PrefsUtils.getString("accessTokenSSO"))));
        // The server's menu config is the five-button set.
        assertEquals(FiveBtnStrategy.Companion.getTag(), PrefsUtils.getString("bottomtn"));
        assertTrue(db.getProvinceDao().count() >= 3);
        // Loading the tasks also stamps the refresh time.
        assertTrue(PrefsUtils.getLong("taskRefreshTime") > 0);
    }

    @Test
    public void noNetworkIsToldOnTheSplash() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network is what the splash treats as having no connection.
        network.setActiveNetworkInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The toast appears during setup() itself, with no wait needed.
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void welcomeShowsStartOnTheLastPageWhichLeadsToMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.vp_welcome);
        // Three pages, and the start button sits on the last page, at index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Idling lets the page change run its listeners before the button's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.findViewById(R.id.guide_btn).isShown());
        welcome.findViewById(R.id.guide_btn).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
