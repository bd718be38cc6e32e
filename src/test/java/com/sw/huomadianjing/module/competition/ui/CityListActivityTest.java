/*
 * Follows the city picker from the home page with location on. The test opens CityListActivity
 * from the city label, finds "上海" in the A-Z list and taps it. It checks the result intent and the
 * city prefs that get stored. Main then receives the result, and the test checks that the home
 * page shows the new city and reloads its matches. Screens.start, main, text, names, until and
 * stopLocation come from the Screens helper in this package.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.utils.CityDataManager;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.qqtheme.framework.picker.a_2.b;

import static com.sw.huomadianjing.module.competition.ui.Screens.names;
import static com.sw.huomadianjing.module.competition.ui.Screens.text;
import static com.sw.huomadianjing.module.competition.ui.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

    @Test
    public void pickingACityStoresItAndReloadsHome() {
        // the city table is filled once per process; this test's database is a new one
        CityDataManager.getInstance().setProvinces(null);
        // Because the provinces were set to null just above, the wait below can only pass once
        // they have been set again.
        Screens.start(true);
        MainActivity main = Screens.main();
        until(() -> CityDataManager.getInstance().getProvinces() != null);

        main.findViewById(R.id.tv_city).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, pick).setup().get();
        assertEquals("选择城市", text(cities, R.id.title));
        ListView list = cities.findViewById(R.id.lv_city);
        int shanghai = -1;
        // Index 0 is skipped. If more than one item matches, the last one wins.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            // Items are compared through d(), and the index whose d() equals "上海" is kept.
            if ("上海".equals(((b) list.getAdapter().getItem(i)).d())) {
                shanghai = i;
            }
        }
        // A-Z: 上海 sits under S, after its letter row and 深圳
        assertEquals("深圳", ((b) list.getAdapter().getItem(shanghai - 1)).d());
        list.performItemClick(list, shanghai, 0);

        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("上海", shadowOf(cities).getResultIntent().getStringExtra("CityName"));
        // The pick stores id 301 and the tags "city_301" and "pro_3" in prefs.
        assertEquals(301, PrefsUtils.getInt("cityId"));
        assertEquals("city_301", PrefsUtils.getString("cityTag"));
        assertEquals("pro_3", PrefsUtils.getString("provinceTag"));

        // Passing the picker's own result code and intent back to main is what updates the city
        // label.
        shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("上海", text(main, R.id.tv_city));
        // the home page asks again, now for 上海, whose own match comes first
        assertTrue(until(() -> names(main, R.id.competitionViews).get(0).equals("英雄联盟现金赛")));
        // Location is stopped at the end, since this test started with it on.
        Screens.stopLocation();
    }
}
