/*
 * Robolectric tests for two ad screens: a video ad whose click AdClickHandler routes to
 * MediaPlayerWebviewActivity, and MainPageAlertActivity's pager of ads with its dot indicator,
 * link opening and close button. Every test runs StandIn.start() first and
 * CompetitionDetailActivityTest.closeScreens() afterwards. Ads come from the ad helper, and
 * screens are opened with CompetitionDetailActivityTest.open from the intent under test.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.bean.AdResult;
import com.sw.huomadianjing.module.ad.request.AdClickHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.sw.huomadianjing.module.competition.ui.CompetitionDetailActivityTest.open;
import static com.sw.huomadianjing.module.competition.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaAndAlertTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        CompetitionDetailActivityTest.closeScreens();
    }

    /**
     * Every ad here has type 1 and openWay 4; only the name, link and picture differ between them.
     */
    static AdResult.AdsEntity ad(String name, String link, String pic) {
        AdResult.AdsEntity ad = new AdResult.AdsEntity();
        ad.name = name;
        ad.linkUrl = link;
        ad.picUrl = pic;
        ad.type = 1;
        ad.openWay = 4;
        return ad;
    }

    @Test
    public void aVideoAdOpensThePlayerPageWhoseScriptTurnsTheScreen() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The handler starts the player from the host instead of returning anything, so the test
        // reads the started intent back through the host's shadow.
        AdClickHandler.getInstance(host, ad("赛事直播", "http://video.example/live/1", "p.png")).handleClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaPlayerWebviewActivity.class.getName(), next.getComponent().getClassName());

        MediaPlayerWebviewActivity player = open(MediaPlayerWebviewActivity.class, next);
        assertEquals("赛事直播", text(player, R.id.title));
        View page = player.findViewById(R.id.webview);
        // The ad's link becomes the URL loaded into the player's web view, and the ad's name
        // becomes its title.
        assertEquals("http://video.example/live/1", shadowOf((android.webkit.WebView) page).getLastLoadedUrl());
        // the page's script calls onClick.a()
        Object bridge = shadowOf((android.webkit.WebView) page).getJavascriptInterface("onClick");
        // The object registered under "onClick" is only typed as Object here, so its method is
        // found and invoked by reflection, as the page's script would call it.
        bridge.getClass().getMethod("a").invoke(bridge);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
    }

    @Test
    public void alertPagerShowsEachAdWithItsDotAndOpensItsLink() {
        ArrayList<AdResult.AdsEntity> ads = new ArrayList<>();
        // This link has text and a semicolon in front of the URL; the click check below expects
        // only the part after the semicolon to be opened.
        ads.add(ad("一", "活动;https://mobile.app.example/a1", "a1.png"));
        ads.add(ad("二", "https://mobile.app.example/a2", "a2.png"));
        MainPageAlertActivity alert = open(MainPageAlertActivity.class, new Intent().putExtra("data", ads));
        ViewPager pager = alert.findViewById(R.id.vp_alerts);
        LinearLayout dots = alert.findViewById(R.id.dots);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        // The first dot starts selected, matching the pager's first page.
        assertTrue(dots.getChildAt(0).isSelected());
        pager.setCurrentItem(1);
        // The dot may change only after the page change settles, so the test waits for the second
        // dot before checking that the first one was cleared.
        StandIn.await(() -> dots.getChildAt(1).isSelected());
        assertTrue(!dots.getChildAt(0).isSelected());

        // Clicking the first page opens its ad link as an ACTION_VIEW intent carrying the bare
        // URL.
        pager.getChildAt(0).performClick();
        Intent link = shadowOf(alert).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://mobile.app.example/a1", link.getDataString());
        alert.findViewById(R.id.close).performClick();
        // The close button finishes the alert screen.
        assertTrue(alert.isFinishing());
    }
}
