/*
 * Checks the home tab of MainActivity through the Screens helper: the city and match list, and the
 * taps that open a detail, more matches, products and banner ads. It also checks the dialog
 * offered when the located city is not in the city list. Screens.start(false) opens without
 * location and start(true) with it. Screens.started returns the next intent main started. The
 * banner test reads the ad hit counter out of the "__state" JSON with Jackson.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.location.LocationClient;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.wo.ui.AgreementActivity;
import com.sw.huomadianjing.module.wo.ui.SwBeanDetailActivity;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.sw.huomadianjing.module.competition.ui.Screens.names;
import static com.sw.huomadianjing.module.competition.ui.Screens.started;
import static com.sw.huomadianjing.module.competition.ui.Screens.text;
import static com.sw.huomadianjing.module.competition.ui.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompetitionHomeFragmentTest {

    @Test
    public void homeTabShowsTheMatchesOfItsCityAndOpensThem() {
        Screens.start(false);
        MainActivity main = Screens.main();
        // no location and no city list yet: the default city, whose index has no match of its own
        assertEquals("杭州", text(main, R.id.tv_city));
        assertEquals(577, PrefsUtils.getInt("cityId"));
        // The names must come in exactly this order.
        assertEquals(Arrays.asList("英雄联盟城市赛", "王者荣耀火马杯", "英雄联盟现金赛", "英雄联盟周赛"), names(main, R.id.competitionViews));

        RecyclerView cards = main.findViewById(R.id.competitionViews);
        until(() -> cards.getChildCount() > 0);
        // Tapping the prize text of the first card opens the detail with click_id 1 and the entity
        // of match 1.
        cards.getChildAt(0).findViewById(R.id.tv_competition_prize).performClick();
        Intent detail = started(main);
        assertEquals(CompetitionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("click_id", -1));
        assertEquals(1, (int) ((CompetitionList.DataEntity.CompetitionListEntity) detail.getSerializableExtra("CompetitionEntity")).matchId);

        main.findViewById(R.id.moreMatch).performClick();
        Intent more = started(main);
        assertEquals(MoreCompetitionsActivity.class.getName(), more.getComponent().getClassName());
        // The "more" entry passes no matchType, while the challenge entry passes 2.
        assertFalse(more.hasExtra("matchType"));
        main.findViewById(R.id.challenge).performClick();
        assertEquals(2, started(main).getIntExtra("matchType", -1));
    }

    @Test
    public void productAsksForLoginFirst() throws Exception {
        Screens.start(false);
        MainActivity main = Screens.main();
        RecyclerView products = main.findViewById(R.id.productViews);
        until(() -> products.getChildCount() > 0);
        products.getChildAt(0).findViewById(R.id.productImg).performClick();
        // When logged out, a product tap opens login. After login, the same tap opens
        // SwBeanDetailActivity.
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());

        StandIn.loginSeedUser();
        products.getChildAt(0).findViewById(R.id.productImg).performClick();
        assertEquals(SwBeanDetailActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void bannerTapOpensTheAdAndCountsAHit() throws Exception {
        Screens.start(false);
        MainActivity main = Screens.main();
        ViewPager ads = main.findViewById(R.id.vp_ads);
        until(() -> ads.getChildCount() > 0);
        // the banner keeps its height when added below the city row
        assertEquals(Math.round(180 * main.getResources().getDisplayMetrics().density), ads.getHeight());
        View shown = null;
        for (int i = 0; i < ads.getChildCount(); i++) {
            // The page on show is the child whose left edge equals the pager's scroll offset.
            if (ads.getChildAt(i).getLeft() == ads.getScrollX()) {
                shown = ads.getChildAt(i);
            }
        }
        assertEquals("火马杯", text(main, R.id.tv_ad_title));
        shown.performClick();
        assertEquals(AgreementActivity.class.getName(), started(main).getComponent().getClassName());
        ObjectMapper json = new ObjectMapper();
        assertTrue(until(() -> {
            try {
                // The JSON pointer /ads/0/hits reads the first ad's hit count. The checked
                // IOException is rethrown as unchecked so the lambda compiles.
                return json.readTree(StandIn.get("__state")).at("/ads/0/hits").asInt() == 1;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    @Test
    public void locatedCityOutsideTheCityListIsOfferedThroughTheDialog() {
        // Set before Screens.start so the located city is already known when the home page opens.
        System.setProperty(LocationClient.TEST_LOCATION_PROPERTY, "成都市,四川,30.66,104.06");
        try {
            Screens.start(true);
            MainActivity main = Screens.main();
            assertEquals("杭州", text(main, R.id.tv_city));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog names "成都市". Pressing tv_sure switches the label and the stored city to
            // "成都".
            assertTrue(dialogText(dialog, R.id.tv_content).contains("成都市"));
            dialog.findViewById(R.id.tv_sure).performClick();
            assertEquals("成都", text(main, R.id.tv_city));
            assertEquals("成都", PrefsUtils.getString("city"));
        } finally {
            Screens.stopLocation();
            System.clearProperty(LocationClient.TEST_LOCATION_PROPERTY);
        }
    }

    /**
     * Reads the text of the TextView with the given id inside the dialog.
     */
    private static String dialogText(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
