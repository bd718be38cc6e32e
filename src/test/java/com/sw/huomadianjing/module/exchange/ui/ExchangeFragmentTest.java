/*
 * Robolectric tests of the bean shop, the first tab of SwBeanDetailActivity: a bean exchange that
 * lowers the server balance and pays the submit-task reward, the balance and login checks made on
 * a tap, and a money exchange whose payment screen fails. openShop waits for the seven-row shop
 * list. tap clicks a row by adapter position, and serverBeans reads user 1001's swBean as StandIn
 * holds it. Each test logs in the seed user, who starts with 500 beans.
 */
package com.sw.huomadianjing.module.exchange.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.prize.ui.SubmitActivity;
import com.sw.huomadianjing.module.prize.ui.SubmitResultActivity;
import com.sw.huomadianjing.module.prize.ui.SubmitSupport;
import com.sw.huomadianjing.module.wo.presenter.TaskPresenter;
import com.sw.huomadianjing.module.wo.ui.SwBeanDetailActivity;
import com.sw.huomadianjing.utils.AppConstants;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExchangeFragmentTest {
    // seed shop order: 1 Q币 1000 beans, 3 点券 300 beans (game account), 5 耳机 200 beans + 19.9 RMB
    private static final int QB = 0, POINTS = 2, HEADSET = 4;

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The bean detail screen as MineFragment opens it; the shop is its first tab. */
    private static SwBeanDetailActivity openShop() {
        SwBeanDetailActivity host = Robolectric.buildActivity(SwBeanDetailActivity.class).setup().get();
        RecyclerView list = host.findViewById(R.id.rv_exchange_list);
        // The shop loads asynchronously. The test waits for all 7 rows before any tap.
        assertTrue(StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7));
        return host;
    }

    private static void tap(SwBeanDetailActivity host, int position) throws InterruptedException {
        Thread.sleep(600); // ClickUtils drops taps closer than 500 ms
        RecyclerView list = host.findViewById(R.id.rv_exchange_list);
        // Scrolling and idling the looper first lays the row out, so it has a view holder to
        // click.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int serverBeans() throws Exception {
        // User 1001 is the seed user that every test logs in.
        return StandIn.serverUser(1001).get("swBean").asInt();
    }

    @Test
    public void exchangeLowersTheBeansOnTheServer() throws Exception {
        StandIn.loginSeedUser();
        AppHelper.getInstance().setupDatabase(); // as MainActivity does at start
        SwBeanDetailActivity host = openShop();
        // the tasks the app loads at login, for the submit task's reward
        new TaskPresenter(host, 1001);
        // The tasks have to be loaded before the exchange so that the reward is known: 30 beans,
        // which the toast below reports.
        assertTrue(StandIn.await(() -> AppConstants.getTaskReward(AppConstants.TASK_SUBMIT_PRIZE) == 30));
        // The seed balance shown before any exchange is 500.
        assertEquals("500", ((TextView) host.findViewById(R.id.tv_account_balance)).getText().toString());

        tap(host, POINTS);
        Intent submit = shadowOf(host).getNextStartedActivity();
        // The affordable item at position 2 opens the submit form with productId 3.
        assertEquals(3, submit.getIntExtra("productId", -1));
        SubmitActivity form = Robolectric.buildActivity(SubmitActivity.class, submit).setup().get();
        // SubmitSupport fills the game-account field that this item needs before it can be
        // submitted.
        SubmitSupport.fillGameAccount(form, "wzryplayer");
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.await(form::isFinishing));

        // 500 − 300 = 200, both on the server and in the locally stored balance.
        assertEquals(200, serverBeans());
        assertEquals(200, PrefsUtils.getInt("swBean"));
        assertEquals("任务奖励 +30顺豆", ShadowToast.getTextOfLatestToast());
        // After a bean exchange, the form starts the result screen with the success mark.
        assertEquals(SubmitResultActivity.RESULT_SUCCESS,
                shadowOf(form).getNextStartedActivity().getStringExtra(SubmitResultActivity.EXTRA_RESULT_MARK));
    }

    @Test
    public void tapChecksTheBalanceThenTheLogin() throws Exception {
        StandIn.loginSeedUser();
        SwBeanDetailActivity host = openShop();
        // The item at position 0 costs 1000 beans, more than the 500 held, so the tap only shows a
        // toast and starts nothing.
        tap(host, QB);
        assertEquals(host.getString(R.string.no_enough_shundou_exchange), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        PrefsUtils.putLong("accessTokenTimeMillis", 0); // the login has expired
        // At 300 beans, the item at position 2 passes the balance check. Then the expired login
        // sends the tap to LoginActivity and finishes the host, which shows the balance is checked
        // first.
        tap(host, POINTS);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void moneyExchangeEndsInThePayFailureBranchWithoutHanging() throws Exception {
        StandIn.loginSeedUser();
        SwBeanDetailActivity host = openShop();
        tap(host, HEADSET);
        Intent submit = shadowOf(host).getNextStartedActivity();
        // The headset costs money as well as beans, so its form is opened with "moneypay" set.
        assertTrue(submit.getBooleanExtra("moneypay", false));
        SubmitActivity form = Robolectric.buildActivity(SubmitActivity.class, submit).setup().get();
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        ((TextView) form.findViewById(R.id.et_mobile)).setText("13800000000");
        ((TextView) form.findViewById(R.id.et_address)).setText("北京市");
        // With a name, phone number and address filled in, submitting goes on to payment.
        form.findViewById(R.id.tv_submit).performClick();

        // the recharge SDK's screen; its gateway can't be reached, so it closes unpaid
        assertTrue(StandIn.await(() -> shadowOf(form).peekNextStartedActivity() != null));
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        // Setting up the payment screen is what makes it fail and close. The failure then comes
        // back to the form as the network-error toast.
        Robolectric.buildActivity(RechargeActivity.class, pay).setup();
        String networkError = form.getString(R.string.sw_result_pay_network_error);
        assertTrue(StandIn.await(() -> networkError.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
        // The form stays open with no result screen, and the server balance is still 500, so an
        // unpaid exchange takes no beans.
        assertEquals(500, serverBeans());
    }
}
