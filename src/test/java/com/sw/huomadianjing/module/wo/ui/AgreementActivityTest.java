/*
 * Exercises AgreementActivity as opened from the bean page's explain icon, and checks how it
 * responds to alerts sent with the alert helper from VipStoreActivityTest. Each test starts
 * StandIn with the seed user logged in, opens the intro page and checks one alert. A login alert
 * leads to LoginActivity and then a signed reload, and a user refresh pulls the bean count from
 * the server. An upgrade alert opens an APK link, and a cash payment is handed to the recharge
 * SDK.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.sw.huomadianjing.module.wo.ui.VipStoreActivityTest.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
    }

    /** The bean intro page, opened from the bean page's explain icon. */
    private static AgreementActivity openIntro() {
        SwBeanDetailActivity detail = Robolectric.buildActivity(SwBeanDetailActivity.class).setup().get();
        detail.findViewById(R.id.iv_explain_swbean).performClick();
        // The page is built from the intent the explain icon actually started, so it receives
        // exactly the extras the bean page sets.
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("顺豆说明", ((TextView) page.findViewById(R.id.title)).getText().toString());
        return page;
    }

    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void aLoginAlertOpensLoginAndThePageComesBackSignedForTheUser() throws Exception {
        AgreementActivity page = openIntro();
        assertTrue(loadedUrl(page).endsWith("/app/html/swBeanIntroduct.html"));
        alert(page, "登录");
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // Logging in again before RESULT_OK is delivered puts user 1001 back in prefs, and the
        // reloaded URL must carry that user.
        StandIn.loginSeedUser();
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, null);
        // The reload appends userId, version, source=3 and a 32-character lowercase hex sign;
        // version may be any text without an ampersand.
        assertTrue(loadedUrl(page).matches(".*/swBeanIntroduct\\.html\\?userId=1001&version=[^&]+&source=3&sign=[0-9a-f]{32}"));
    }

    @Test
    public void aRefreshUserAlertReloadsTheUserFromTheServer() throws Exception {
        AgreementActivity page = openIntro();
        // The sign-in changes user 1001's beans on the server only, so prefs can reach 505 only if
        // the alert pulls the user again.
        ApiClient.getDefaultClient().signIn(1001, 500).toBlocking().first();
        alert(page, "刷新用户");
        assertTrue(StandIn.await(() -> PrefsUtils.getInt("swBean") == 505));
    }

    @Test
    public void anUpgradeAlertOpensTheApkInTheBrowser() {
        AgreementActivity page = openIntro();
        alert(page, "升级");
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith(".apk"));
        assertEquals("请升级后再来参加活动", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCashPayEndsUnpaidWhenTheRechargeSdkCannotPay() {
        AgreementActivity page = openIntro();
        // The alert text is comma-separated, and its fourth field becomes the product name, as the
        // next assertion shows.
        alert(page, "现金支付,wx0001,SWPaySDK/3.1.1,打气卡,6");
        assertEquals("打气卡", page.getProductName());
        alert(page, "分享面板");
        // The recharge SDK starts asynchronously, so the test waits for a started activity before
        // taking it.
        assertTrue(StandIn.await(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent sdk = shadowOf(page).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), sdk.getComponent().getClassName());
        // Running RechargeActivity with the page's own intent lets the SDK attempt the payment; it
        // fails here, and the page shows the network-error string.
        Robolectric.buildActivity(RechargeActivity.class, sdk).setup();
        String networkError = page.getString(R.string.sw_result_pay_network_error);
        assertTrue(StandIn.await(() -> networkError.equals(ShadowToast.getTextOfLatestToast())));
        // No further activity may start after the failure, so the payment ends unpaid.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
