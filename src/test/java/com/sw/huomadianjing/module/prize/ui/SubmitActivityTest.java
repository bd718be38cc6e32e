/*
 * Checks SubmitActivity's exchange form for the seed user, who is logged in during setUp.
 * exchangeForm opens the form as for product 3 at 300 beans, with prizeType choosing the input
 * view. assertRefused clicks submit, runs the main looper, and requires the given toast, no finish
 * and no started activity. A balance still at 500 confirms that no refused form spent beans. With
 * no stored mobile, a wrong SMS code ends in a failure result, while the right code binds the
 * number and spends 300 beans.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.prize.input.MobileBindView;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubmitActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
    }

    /** The exchange form as ExchangeFragment opens it for the seed's 300-bean product 3. */
    private static SubmitActivity exchangeForm(int prizeType) {
        // The same prizeType goes into both catalog and prizeType; the tests use values 2 to 5.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitActivity.class)
                .putExtra("productId", 3).putExtra("name", "王者荣耀点券").putExtra("swBean", 300)
                .putExtra("catalog", prizeType).putExtra("gameId", 100000).putExtra("count", 1).putExtra("account", "")
                .putExtra("prizeType", prizeType).putExtra("canChangeNumber", true).putExtra("submitType", 1);
        return Robolectric.buildActivity(SubmitActivity.class, intent).setup().get();
    }

    private static void text(SubmitActivity form, int id, String value) {
        ((TextView) form.findViewById(id)).setText(value);
    }

    private static void assertRefused(SubmitActivity form, String message) {
        // Earlier toasts are cleared so the check sees only the toast from this click.
        ShadowToast.reset();
        form.findViewById(R.id.tv_submit).performClick();
        // Idling the main looper runs what the click posted before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void submitRefusesIncompleteFormsWithTheCodesMessages() throws Exception {
        String invalidPhone = RuntimeEnvironment.getApplication().getString(R.string.invalid_phone);
        SubmitActivity qq = exchangeForm(3);
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null); // "bind an account first"
        assertRefused(qq, "无关联的QQ号码");
        assertRefused(exchangeForm(2), "请您完善信息"); // no server picked

        SubmitActivity phone = exchangeForm(4); // the stored mobile is filled in
        text(phone, R.id.et_mobile, "1380000");
        assertRefused(phone, invalidPhone);

        SubmitActivity address = exchangeForm(5);
        assertRefused(address, "请您完善信息");
        text(address, R.id.et_name, "张三");
        text(address, R.id.et_address, "北京市");
        // 2380000000 has ten digits and starts with 2, so it fails the phone check once name and
        // address are filled.
        text(address, R.id.et_mobile, "2380000000");
        assertRefused(address, invalidPhone);

        // 500 beans left means none of the refused forms reached the exchange.
        assertEquals(500, StandIn.serverUser(1001).get("swBean").asInt());
    }

    @Test
    public void withoutAStoredMobileThePhoneFormBindsOneWithAnSmsCode() throws Exception {
        PrefsUtils.putString("mobile", ""); // e.g. after a WeChat login
        SubmitActivity wrong = exchangeForm(4);
        // With no stored mobile, type 4 shows MobileBindView in place of the plain phone field.
        assertTrue(((android.view.ViewGroup) wrong.findViewById(R.id.container)).getChildAt(0) instanceof MobileBindView);
        text(wrong, R.id.et_mobile, "13700000000");
        wrong.findViewById(R.id.btn_virifycode_get).performClick();
        // The code button disables once the request is sent; the code then read has six digits.
        assertTrue(StandIn.await(() -> !wrong.findViewById(R.id.btn_virifycode_get).isEnabled()));
        String code = StandIn.sms("13700000000");
        assertEquals(6, code.length());

        // Picks a code sure to differ from the one sent, as in the login test.
        text(wrong, R.id.et_verifycode, "000000".equals(code) ? "111111" : "000000");
        wrong.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.await(wrong::isFinishing));
        assertEquals(SubmitResultActivity.RESULT_FAILURE,
                shadowOf(wrong).getNextStartedActivity().getStringExtra(SubmitResultActivity.EXTRA_RESULT_MARK));

        // A new form with the real code binds the number on the server and locally and spends 300
        // of the 500 beans, leaving 200.
        SubmitActivity right = exchangeForm(4);
        text(right, R.id.et_mobile, "13700000000");
        text(right, R.id.et_verifycode, code);
        right.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.await(right::isFinishing));
        assertEquals("13700000000", StandIn.serverUser(1001).get("identity").get("mobile").asText());
        assertEquals("13700000000", PrefsUtils.getString("mobile"));
        assertEquals(200, PrefsUtils.getInt("swBean"));
    }
}
