/*
 * Robolectric tests of the VIP store web screen, with the seed user (id 1001) logged in. alert
 * calls onJsAlert on the chrome client that the screen installed, passing a JsResult whose
 * callback does nothing. One test turns a month-card alert into a RechargeActivity start, runs
 * that screen to its network-error outcome, and checks that no VIP, vipEnd or order resulted. The
 * other test checks that a blacklist alert clears the user id and starts LoginActivity for a
 * result.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipStoreActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
    }

    /** What the page's script does: alert(message), handed to the chrome client the screen set. */
    static void alert(Activity screen, String message) {
        WebView web = screen.findViewById(R.id.webview);
        // The shadow exposes the WebChromeClient that the activity set. Calling it directly means
        // no page script has to run.
        shadowOf(web).getWebChromeClient().onJsAlert(web, web.getUrl(), message, new JsResult(result -> { }));
    }

    @Test
    public void buyingAMonthCardEndsUnpaidWhenTheRechargeSdkCannotPay() throws Exception {
        VipStoreActivity vip = Robolectric.buildActivity(VipStoreActivity.class).setup().get();
        WebView web = vip.findViewById(R.id.webview);
        // The loaded URL carries user id 1001 and a version query parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("vip/sendVipPage?userId=1001&version="));

        alert(vip, "大神月卡,30");
        // Using peek leaves the started intent in place for getNextStartedActivity to take on the
        // next line.
        assertTrue(StandIn.await(() -> shadowOf(vip).peekNextStartedActivity() != null));
        Intent sdk = shadowOf(vip).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), sdk.getComponent().getClassName());
        // the SDK's screen cannot reach its gateway, closes, and the screen gets the SDK's unpaid result
        Robolectric.buildActivity(RechargeActivity.class, sdk).setup();
        String networkError = vip.getString(R.string.sw_result_pay_network_error);
        assertTrue(StandIn.await(() -> networkError.equals(ShadowToast.getTextOfLatestToast())));
        // Null here means the failed payment started no further activity.
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertEquals(0, PrefsUtils.getInt("vip"));
        // The server has no vipEnd for user 1001 and the state holds zero orders, so nothing was
        // granted or recorded.
        assertEquals("", StandIn.serverUser(1001).get("vipEnd").asText());
        assertEquals(0, new ObjectMapper().readTree(StandIn.get("__state")).get("orders").size());
    }

    @Test
    public void aBlacklistAlertLogsOutAndOpensLogin() {
        VipStoreActivity vip = Robolectric.buildActivity(VipStoreActivity.class).setup().get();
        alert(vip, "黑名单");
        // The logout takes effect during the alert call, so no await is needed before checking.
        assertEquals("", PrefsUtils.getString("userId"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(vip).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
