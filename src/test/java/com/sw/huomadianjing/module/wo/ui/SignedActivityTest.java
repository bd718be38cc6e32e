/*
 * Tests SignedActivity, the daily sign-in screen, against StandIn's server state for seed user
 * 1001. The open helper waits for the user's name to load before a test acts. Signing adds the
 * day's beans on the server and in prefs and hides the sign button. A second sign on the same day
 * is refused, and signing while logged out opens login.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignedActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    private static SignedActivity open(Intent intent) {
        SignedActivity signed = Robolectric.buildActivity(SignedActivity.class, intent).setup().get();
        // A test acts only once the name field has text, so the screen's loaded data is in place.
        assertTrue(StandIn.await(() -> ((TextView) signed.findViewById(R.id.tv_name)).length() > 0));
        return signed;
    }

    private static int serverBeans() throws Exception {
        // Reads the bean count the server holds, separate from the app's prefs.
        return StandIn.serverUser(1001).get("swBean").asInt();
    }

    @Test
    public void signingFromTheBeanPageAddsTheServersBeansAndMarksTheDay() throws Exception {
        StandIn.loginSeedUser();
        ActivityController<SwBeanDetailActivity> detail = Robolectric.buildActivity(SwBeanDetailActivity.class).setup();
        TextView signLabel = detail.get().findViewById(R.id.tv_signed);
        assertEquals("签到", signLabel.getText().toString());
        signLabel.performClick();
        // The bean page starts sign-in for result, so its label can be updated from the result
        // returned below.
        Intent toSign = shadowOf(detail.get()).getNextStartedActivityForResult().intent;

        SignedActivity signed = open(toSign);
        // day 1 of the seed's cycle (5 beans) is today's reward; the streak shown is the one after signing
        assertEquals("1", ((TextView) signed.findViewById(R.id.tv_signed_days)).getText().toString());
        assertEquals(View.VISIBLE, signed.findViewById(R.id.iv_to_sign).getVisibility());
        signed.findViewById(R.id.iv_to_sign).performClick();
        // The sign request and its toast happen asynchronously, so the test waits for the toast.
        assertTrue(StandIn.await(() -> "恭喜，获得5顺豆~".equals(ShadowToast.getTextOfLatestToast())));
        // The 500 seed beans plus the 5-bean reward give 505.
        assertEquals(505, serverBeans());
        // Prefs are updated to match the server's count.
        assertEquals(serverBeans(), PrefsUtils.getInt("swBean"));
        assertEquals(View.GONE, signed.findViewById(R.id.iv_to_sign).getVisibility());

        signed.onBackPressed();
        // The result is passed back by hand, and the label changing to 已签 comes from the bean page
        // handling it.
        shadowOf(detail.get()).receiveResult(toSign, shadowOf(signed).getResultCode(), shadowOf(signed).getResultIntent());
        assertEquals("已签", signLabel.getText().toString());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        StandIn.loginSeedUser();
        SignedActivity first = open(new Intent());
        // Both screens load before either one signs, so stale still shows the sign button after
        // the first sign has gone through.
        SignedActivity stale = open(new Intent());
        first.findViewById(R.id.iv_to_sign).performClick();
        assertTrue(StandIn.await(() -> PrefsUtils.getInt("swBean") == 505));

        stale.findViewById(R.id.iv_to_sign).performClick();
        // The server refuses the second sign, and neither the server count nor prefs change from
        // 505.
        assertTrue(StandIn.await(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(505, serverBeans());
        assertEquals(505, PrefsUtils.getInt("swBean"));

        SignedActivity again = open(new Intent());
        // A screen opened after signing hides the button and shows the signed layout instead.
        assertEquals(View.GONE, again.findViewById(R.id.iv_to_sign).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_signed_layout).getVisibility());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_signed_days)).getText().toString());
        // the featured exchange leads to the bean shop
        again.findViewById(R.id.btn_exchange).performClick();
        assertEquals(SwBeanDetailActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingWhileLoggedOutOpensLogin() {
        // clearUserInfo logs the user out, so the sign click starts LoginActivity for result
        // instead of signing.
        User.INSTANCE.clearUserInfo();
        SignedActivity signed = open(new Intent());
        signed.findViewById(R.id.iv_to_sign).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(signed).getNextStartedActivityForResult().intent.getComponent().getClassName());
        signed.onBackPressed();
        // Going back still sets RESULT_OK even though no sign-in happened.
        assertEquals(Activity.RESULT_OK, shadowOf(signed).getResultCode());
    }
}
