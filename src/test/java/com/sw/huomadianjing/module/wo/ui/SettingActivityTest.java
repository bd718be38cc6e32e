/*
 * Tests SettingActivity: each row starts its screen, the hotline popup dials the number, and
 * logout clears the session. The dial check registers a resolver for the exact dial intent, so
 * that ACTION_DIAL resolves in Robolectric's package manager. The logout test opens settings from
 * MainActivity and confirms logout. It then passes the settings result back to MainActivity to
 * check the mine tab and the red dot. A device token is seeded first, so that its clearing on the
 * server can be seen.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void rowsOpenTheirScreensAndTheHotlineOpensTheDialer() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each entry pairs a clicked view id with the activity it must start.
        Object[][] rows = {{R.id.rl_about, AboutActivity.class}, {R.id.tv_agreement, AgreementActivity.class},
                {R.id.tv_question, QuestionActivity.class}, {R.id.tv_notify, NotificationSettingActivity.class},
                {R.id.tv_feedback, FeedBackActivity.class}};
        for (Object[] row : rows) {
            setting.findViewById((Integer) row[0]).performClick();
            Intent next = shadowOf(setting).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            if (row[1] == AgreementActivity.class) {
                assertTrue(next.getStringExtra("url").endsWith("/app/html/user_agreement.html"));
                // The default passed is true, so this passes only if the intent holds isShare set
                // to false.
                assertFalse(next.getBooleanExtra("isShare", true));
            }
        }

        // The dial intent is built from the same string resource the screen uses, so the
        // registered match and the expected data agree.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + setting.getString(R.string.airlines_number)));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        // Without this entry the dial intent has no resolver in Robolectric's package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer);
        setting.findViewById(R.id.tv_airlines).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_phone).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals(dial.getData(), next.getData());
        // Tapping the number also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void logoutClearsTheDeviceTokenAndTheUserAndRefreshesTheMineTab() throws Exception {
        StandIn.loginSeedUser();
        // Seeding a device token on the server gives logout something to clear, which is checked
        // against "__state" below.
        ApiClient.getDefaultClient().refreshDeviceToken(1001, "device-1").toBlocking().first();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The news red dot is turned on so that the later INVISIBLE check shows the settings
        // result reset it.
        main.setNewsRedDot(true);
        main.findViewById(R.id.tv_setting).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        setting.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.await(setting::isFinishing));
        assertEquals("", PrefsUtils.getString("userId"));
        assertEquals("", PrefsUtils.getString("accessToken"));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("", new ObjectMapper().readTree(StandIn.get("__state")).get("users").get(0).get("deviceToken").asText());
        // The mine tab already shows the logged-out name before the result is passed back.
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.main_name)).getText().toString());
        // The result is delivered by hand, since Robolectric does not pass it between two
        // activities that were built separately.
        shadowOf(main).receiveResult(opened, shadowOf(setting).getResultCode(), null);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_red_dot).getVisibility());
    }
}
