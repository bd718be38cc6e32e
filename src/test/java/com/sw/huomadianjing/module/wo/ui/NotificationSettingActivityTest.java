/*
 * Tests NotificationSettingActivity's checkboxes against three stores: prefs, the seed user's
 * noticeSwitch on the server and the push agent's tag list. setUp stores a province tag and a city
 * tag, so the city "深圳" is expected among the push tags. Each test toggles a box and checks prefs
 * at once. It then destroys the screen and waits for both the server value and the push tags to
 * settle.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.widget.CheckBox;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
        PrefsUtils.putString("provinceTag", "广东");
        PrefsUtils.putString("cityTag", "深圳");
    }

    private static List<String> pushTags() {
        List<String> tags = new ArrayList<>();
        // list reports its tags through a callback, so the returned list holds only tags delivered
        // before it returns; this is why callers re-check it inside await.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getTagManager().list((ok, list) -> tags.addAll(list));
        return tags;
    }

    private static String noticeSwitch() throws Exception {
        // path returns a missing node instead of null, so an absent noticeSwitch reads as an empty
        // string rather than "0".
        return new ObjectMapper().readTree(StandIn.get("__state")).get("users").get(0).path("noticeSwitch").asText();
    }

    @Test
    public void priceOffIsSentToTheServerAndMatchKeepsItsTags() throws Exception {
        ActivityController<NotificationSettingActivity> screen = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        ((CheckBox) screen.get().findViewById(R.id.cb_price_notify)).performClick();
        // getBooleanDefaultTrue reads an unset key as true, so false here means the click wrote
        // the value.
        assertFalse(PrefsUtils.getBooleanDefaultTrue("allowPrice"));
        // The server value and the tags are checked only after destroy, and they are awaited
        // rather than asserted at once.
        screen.pause().stop().destroy();
        assertTrue(StandIn.await(() -> {
            // A failure while reading the state makes this check return false instead of throwing.
            try {
                return "0".equals(noticeSwitch()) && pushTags().contains("switch_match");
            } catch (Exception e) {
                return false;
            }
        }));
        // Turning off only prize alerts leaves the city tag in place.
        assertTrue(pushTags().contains("深圳"));
    }

    @Test
    public void masterOffTurnsEverySwitchOffAndLeavesNoTags() throws Exception {
        // The tags are added beforehand, so the test proves that the master switch removes them.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getTagManager().add(null, "深圳", "switch_match");
        ActivityController<NotificationSettingActivity> screen = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        ((CheckBox) screen.get().findViewById(R.id.cb_all_notify)).performClick();
        assertFalse(((CheckBox) screen.get().findViewById(R.id.cb_price_notify)).isChecked());
        assertFalse(((CheckBox) screen.get().findViewById(R.id.cb_match_notify)).isChecked());
        assertFalse(PrefsUtils.getBooleanDefaultTrue("allowMatch"));
        screen.pause().stop().destroy();
        assertTrue(StandIn.await(() -> {
            try {
                return "0".equals(noticeSwitch()) && pushTags().isEmpty();
            } catch (Exception e) {
                return false;
            }
        }));
        // After the wait passes, a pause and a final check confirm the tags stay empty and nothing
        // adds them back.
        Thread.sleep(300);
        StandIn.await(() -> true);
        assertEquals(new ArrayList<String>(), pushTags());
    }
}
