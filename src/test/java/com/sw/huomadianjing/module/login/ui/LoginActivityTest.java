/*
 * Exercises the login screen: phone and SMS code, the checks made before anything is sent, a
 * refused code, WeChat sign-in, and the return to login after a 10008 answer on another screen.
 * Tests read the sent code through StandIn.sms and drive widgets exposed as fields of
 * LoginActivity. They then check stored preferences, AppConstants.currentUserId, the result code
 * and toasts. The WeChat system property that some tests set is cleared in tearDown, so it cannot
 * carry over into later tests.
 */
package com.sw.huomadianjing.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.wo.ui.GameAccountsActivity;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Mobile of the seed user, whose server userId is 1001 as the first test asserts.
     */
    private static final String SEED_MOBILE = "13800000000";

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        System.clearProperty(UMShareAPI.TEST_WECHAT_PROPERTY);
    }

    /** Opens login the way a logged-out user does: a row of the mine tab. */
    private static LoginActivity openFromMine() {
        // Builds MainActivity and switches to the mine tab; tapping rl_price there starts
        // LoginActivity for a logged-out user, and that intent is then built.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The mine tab's rows exist only after the tab is shown, so the row is awaited before the
        // click.
        StandIn.await(() -> main.findViewById(R.id.rl_price) != null);
        main.findViewById(R.id.rl_price).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for a code and waits for the countdown and the SMS. */
    private static String requestCode(LoginActivity login, String mobile) {
        type(login, R.id.et_phone, mobile);
        // The button enables only for an 11-digit number; the next test shows it stays disabled
        // for ten digits.
        assertTrue(login.getCodeButton.isEnabled());
        login.getCodeButton.performClick();
        // Both must hold: the SMS has arrived, and the button text starts with the resent string,
        // which marks the running countdown.
        assertTrue(StandIn.await(() -> StandIn.sms(mobile) != null
                && login.getCodeButton.getText().toString().startsWith(login.getString(R.string.resent))));
        return StandIn.sms(mobile);
    }

    @Test
    public void phoneAndSmsCodeLogTheUserInAndLoadProfileAndTasks() {
        LoginActivity login = openFromMine();
        String code = requestCode(login, SEED_MOBILE);
        // the countdown locks the button and the number
        assertFalse(login.getCodeButton.isEnabled());
        assertFalse(login.phoneEdit.isEnabled());
        type(login, R.id.et_verifycode, code);
        // Ticks the agreement box; without it the login is refused with plz_agree, as the next
        // test shows.
        login.findViewById(R.id.cb_fubufu).performClick();
        login.loginButton.performClick();

        // A successful login finishes the screen with RESULT_OK and stores the userId, the token
        // and currentUserId.
        assertTrue(StandIn.await(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1001", PrefsUtils.getString("userId"));
        assertEquals(1001, AppConstants.currentUserId);
        assertFalse(PrefsUtils.getString("accessToken").isEmpty());
        // the profile (identity detail) and the task list that the login starts both arrive
        assertTrue(StandIn.await(() -> "0".equals(PrefsUtils.getString("authState"))
                && AppHelper.getInstance().getDaoSession().getUserTaskDao().count() > 0));
        // The follow-up requests made with the new token did not bring up the expired-login
        // message.
        assertFalse(ShadowToast.showedToast("登录已失效,请重新登录"));
    }

    @Test
    public void eachMissingStepGivesItsMessageAndNothingIsSent() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits keep the code button disabled with no toast; the 11-digit 12000000000 gets
        // invalid_phone and the button stays disabled.
        type(login, R.id.et_phone, "1380000000");
        assertFalse(login.getCodeButton.isEnabled());
        type(login, R.id.et_phone, "12000000000");
        assertEquals(login.getString(R.string.invalid_phone), ShadowToast.getTextOfLatestToast());
        assertFalse(login.getCodeButton.isEnabled());

        // Login checks run in order: the code first (null_activeNo), then the phone
        // (invalid_phone, since 12000000000 is still typed), then the agreement box (plz_agree).
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.null_activeNo), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_verifycode, "123456");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.invalid_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, SEED_MOBILE);
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.plz_agree), ShadowToast.getTextOfLatestToast());

        // The pause gives any request time to reach the server before checking that no SMS and no
        // userId exist.
        Thread.sleep(500);
        assertNull(StandIn.sms(SEED_MOBILE));
        assertTrue(PrefsUtils.getString("userId").isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(login, SEED_MOBILE);
        // Picks a code sure to differ from the one sent: 000000, or 111111 if 000000 was the real
        // code.
        type(login, R.id.et_verifycode, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.cb_fubufu).performClick();
        login.loginButton.performClick();

        assertTrue(StandIn.await(() -> ShadowToast.showedToast("验证码错误")));
        // The wait lets the toast arrive before the progress bar is hidden.
        StandIn.await(() -> login.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar).getVisibility());
        assertFalse(login.isFinishing());
        assertTrue(PrefsUtils.getString("userId").isEmpty());
        // the number saved with the request is cleared by the refused login
        assertEquals("", PrefsUtils.getString("mobile"));
    }

    @Test
    public void weChatWithoutTheAppOrWithoutAUnionIdSaysSo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no WeChat property set, the click reports the missing app and leaves the progress
        // dialog closed.
        login.findViewById(R.id.iv_wechat).performClick();
        assertTrue(StandIn.await(() -> ShadowToast.showedToast("失败：未安装微信客户端 (no WeChat app)")));
        assertFalse(login.progressDialog.isShowing());

        // The value holds an open id and a union id split by a comma; leaving the union id empty
        // gives the re-authorise message.
        System.setProperty(UMShareAPI.TEST_WECHAT_PROPERTY, "wx-open-9,");
        login.findViewById(R.id.iv_wechat).performClick();
        assertTrue(StandIn.await(() -> ShadowToast.showedToast("授权失效，请重新授权！")));
        assertFalse(login.isFinishing());
        assertTrue(PrefsUtils.getString("userId").isEmpty());
    }

    @Test
    public void weChatWithATestAccountLogsInOnTheServer() throws IOException {
        System.setProperty(UMShareAPI.TEST_WECHAT_PROPERTY, "wx-open-1,wx-union-1");
        LoginActivity login = openFromMine();
        login.findViewById(R.id.iv_wechat).performClick();

        assertTrue(StandIn.await(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String userId = PrefsUtils.getString("userId");
        boolean onServer = false;
        // Scans every user in the server state for one with the WeChat union id and the userId now
        // stored locally; |= keeps a match from any earlier element.
        for (JsonNode user : new ObjectMapper().readTree(StandIn.get("__state")).get("users")) {
            onServer |= user.path("unionId").asText().equals("wx-union-1") && user.get("userId").asText().equals(userId);
        }
        assertTrue(onServer);
        assertTrue(StandIn.await(() -> "0".equals(PrefsUtils.getString("authState"))));
    }

    @Test
    public void aLoggedInUserLeavesAtOnceButA10008ElsewhereBringsTheScreenBack() throws IOException {
        StandIn.loginSeedUser();
        // With a user already logged in, LoginActivity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());

        StandIn.get("__reset"); // the server no longer knows the token
        Intent accounts = new Intent(RuntimeEnvironment.getApplication(), GameAccountsActivity.class)
                .putExtra("GameAccounts", 2);
        // Opening the game accounts screen (extra 2) sends the token the server no longer knows;
        // the 10008 answer finishes that screen and starts LoginActivity.
        GameAccountsActivity screen = Robolectric.buildActivity(GameAccountsActivity.class, accounts).setup().get();
        assertTrue(StandIn.await(screen::isFinishing));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertFalse(login.isFinishing());
        // The login screen opened this way fills in the stored mobile, so the code button is
        // already enabled.
        assertEquals(SEED_MOBILE, login.phoneEdit.getText().toString());
        assertTrue(login.getCodeButton.isEnabled());
    }
}
