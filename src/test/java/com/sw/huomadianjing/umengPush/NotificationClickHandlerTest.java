/*
 * Robolectric tests of MainActivity's push registration and of NotificationClickHandler's custom
 * actions. Before each test the seed user is logged in and the welcome flag is set. click builds a
 * UMessage whose extra map comes from alternating key and value arguments, runs
 * dealWithCustomAction on the application, and returns the activity it started. The tests check
 * the stored device token and area tags, and map each action to its screen and extras, with a
 * fallback to the splash screen.
 */
package com.sw.huomadianjing.umengPush;

import android.app.Application;
import android.content.Intent;

import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.SplashActivity;
import com.sw.huomadianjing.module.competition.ui.CompetitionDetailActivity;
import com.sw.huomadianjing.module.wo.ui.SwBeanDetailActivity;
import com.sw.huomadianjing.module.wo.ui.UserinfoActivity;
import com.sw.huomadianjing.network.Enum.FragmentType;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationClickHandlerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
        PrefsUtils.putBoolean("welcome", true);
        app = RuntimeEnvironment.getApplication();
    }

    private Intent click(String... keyValues) {
        UMessage msg = new UMessage();
        msg.extra = new HashMap<>();
        // Keys and values alternate. An odd count throws ArrayIndexOutOfBoundsException on the
        // last key, and no arguments leave extra empty.
        for (int i = 0; i < keyValues.length; i += 2) {
            msg.extra.put(keyValues[i], keyValues[i + 1]);
        }
        new NotificationClickHandler().dealWithCustomAction(app, msg);
        // Returns null if the handler started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void registrationStoresTheDeviceTokenAndSetsTheAreaTags() {
        // The token starts empty, so a non-empty token after MainActivity starts shows that
        // registration wrote it.
        PrefsUtils.putString("device_token", "");
        PrefsUtils.putString("provinceTag", "pro_2");
        PrefsUtils.putString("cityTag", "city_202");
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> tags = new ArrayList<>();
        // The tag list arrives through a callback, so each poll asks again and replaces tags with
        // the latest answer. The comparison needs exactly pro_2, city_202 and switch_match in that
        // order.
        assertTrue(StandIn.await(() -> {
            PushAgent.getInstance(app).getTagManager().list((ok, list) -> { tags.clear(); tags.addAll(list); });
            return tags.equals(Arrays.asList("pro_2", "city_202", "switch_match"));
        }));
        assertEquals(PushAgent.getInstance(app).getRegistrationId(), PrefsUtils.getString("device_token"));
    }

    @Test
    public void eachNotificationActionOpensItsScreen() {
        Intent prizes = click("action", "open_prize_list", "userId", "1001");
        assertEquals(MainActivity.class.getName(), prizes.getComponent().getClassName());
        // For open_prize_list the handler opens MainActivity, and MainActivity started with that
        // intent then opens UserinfoActivity with FragmentType.PRICE.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, prizes).setup().get();
        Intent userinfo = shadowOf(main).getNextStartedActivity();
        assertEquals(UserinfoActivity.class.getName(), userinfo.getComponent().getClassName());
        assertEquals(FragmentType.PRICE, userinfo.getSerializableExtra("type"));

        Intent match = click("action", "open_match_detail", "matchId", "2");
        assertEquals(CompetitionDetailActivity.class.getName(), match.getComponent().getClassName());
        // matchId arrives as the string 2 and must reach the intent as an int; the 0 default would
        // fail the check if it were missing or of another type.
        assertEquals(2, match.getIntExtra("matchId", 0));

        Intent beans = click("action", "open_swbean_detail");
        assertEquals(SwBeanDetailActivity.class.getName(), beans.getComponent().getClassName());
        // With 0 as the fallback, reading 1 shows that the handler set currentIndex itself.
        assertEquals(1, beans.getIntExtra("currentIndex", 0));

        // another user's prize notice, and a message without action, just open the app
        for (Intent launch : new Intent[]{click("action", "open_prize_list", "userId", "1002"), click()}) {
            // User 1002 is not the logged-in user 1001, so that prize notice, like the message
            // with no extras, opens SplashActivity.
            assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        }
    }
}
