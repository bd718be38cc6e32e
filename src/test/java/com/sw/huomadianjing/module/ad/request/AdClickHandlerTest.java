/*
 * Checks how AdClickHandler turns an ad's openWay, type, active and linkUrl into what it opens
 * from the main screen: browser choosers, web pages with user parameters, in-app screens, market
 * links and main-pager tabs. setUp resets the server and saves the five-button tab set, so every
 * tab the ads can target exists. Each test builds MainActivity into main, then calls click(),
 * which hands one ad to the handler and takes the activity start it recorded. The logged-in cases
 * use StandIn.loginSeedUser(), whose userId 1001 appears in the expected URLs.
 */
package com.sw.huomadianjing.module.ad.request;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.bean.AdResult;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.MainPageStrategy.FiveBtnStrategy;
import com.sw.huomadianjing.module.competition.ui.MediaPlayerWebviewActivity;
import com.sw.huomadianjing.module.competition.ui.MoreCompetitionsActivity;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.wo.ui.AgreementActivity;
import com.sw.huomadianjing.module.wo.ui.SwBeanDetailActivity;
import com.sw.huomadianjing.module.wo.ui.VipStoreActivity;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdClickHandlerTest {
    /**
     * Both click() and tab() read this field, so each test must build the activity before its
     * first click.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        PrefsUtils.putBoolean("welcome", true);
        PrefsUtils.putString("bottomtn", FiveBtnStrategy.Companion.getTag());
    }

    private static AdResult.AdsEntity ad(int openWay, int type, int active, String link) {
        AdResult.AdsEntity ad = new AdResult.AdsEntity();
        ad.openWay = openWay;
        ad.type = type;
        ad.active = active;
        ad.linkUrl = link;
        return ad;
    }

    /** A tap on the ad, as the promotion list and the banner hand it over. */
    private Intent click(AdResult.AdsEntity ad) {
        AdClickHandler.getInstance(main, ad).handleClick();
        // The application's shadow records starts made from any context; taking the intent here
        // removes it, so each click sees only its own start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next;
    }

    private int tab() {
        return ((ViewPager) main.findViewById(R.id.activity_main_viewpager)).getCurrentItem();
    }

    @Test
    public void eachOpenWayOpensItsPage() throws Exception {
        StandIn.loginSeedUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent browser = click(ad(2, 1, 0, "http://www.portal.example/a"));
        // openWay 2 wraps a VIEW intent for the link in a chooser, and the link is read back from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, browser.getAction());
        assertEquals("http://www.portal.example/a", ((Intent) browser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // The expected sign is the MD5 of userId, version, source 3 and the key joined together,
        // written as 32 lowercase hex digits; %032x restores the leading zeros that BigInteger
        // drops.
        String sign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest(("1001" + "2.1.0" + "3" + "YOUR_SIGN_KEY").getBytes(StandardCharsets.UTF_8))));
        // Type 3 opens AgreementActivity with userId, version, source and sign appended, and with
        // the type extra promotions.
        Intent promo = click(ad(4, 3, 0, "https://static.app.example/app/html/promo.html"));
        assertEquals(AgreementActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("https://static.app.example/app/html/promo.html?userId=1001&version=2.1.0&source=3&sign=" + sign,
                promo.getStringExtra("url"));
        assertEquals("promotions", promo.getStringExtra("type"));
        Intent third = click(ad(4, 2, 0, "static.app.example/third.html?"));
        assertEquals("http://static.app.example/third.html?userId=1001&version=2.1.0", third.getStringExtra("url"));
        third = click(ad(4, 2, 0, "static.app.example/third.html?a=1"));
        assertEquals("http://static.app.example/third.html?a=1&userId=1001&version=2.1.0", third.getStringExtra("url"));
        // A link ending in ; still goes to the chooser.
        assertEquals(Intent.ACTION_CHOOSER, click(ad(2, 1, 0, "http://www.portal.example/a;")).getAction());
        assertEquals(MediaPlayerWebviewActivity.class.getName(),
                click(ad(4, 1, 0, "http://video.example/live/1")).getComponent().getClassName());
        // openWay 6 treats the link as a package name and builds a market details URL from it.
        assertEquals("market://details?id=com.example.game", click(ad(6, 1, 0, "com.example.game")).getDataString());
    }

    @Test
    public void inAppTargetsOpenTheirScreenOrTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With openWay 9, active 0 opens MoreCompetitionsActivity.
        assertEquals(MoreCompetitionsActivity.class.getName(), click(ad(9, 1, 0, "")).getComponent().getClassName());
        int[][] tabs = {{1, 1}, {2, 2}, {3, 3}, {4, 4}};  // news, live, betting; exchange goes to the last slot
        for (int[] t : tabs) {
            // A tab switch starts no activity, so the intent returned here is ignored and only the
            // pager position is checked.
            click(ad(9, 1, t[0], ""));
            assertEquals(t[1], tab());
        }
        // bean detail and VIP store ask a logged-out user to log in first
        assertEquals(LoginActivity.class.getName(), click(ad(9, 1, 5, "")).getComponent().getClassName());
        StandIn.loginSeedUser();
        // After the login, the same ad opens the bean detail screen directly.
        assertEquals(SwBeanDetailActivity.class.getName(), click(ad(9, 1, 5, "")).getComponent().getClassName());
        assertEquals(VipStoreActivity.class.getName(), click(ad(9, 1, 6, "")).getComponent().getClassName());
    }
}
