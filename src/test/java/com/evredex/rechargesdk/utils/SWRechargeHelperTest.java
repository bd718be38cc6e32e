/*
 * Robolectric tests of SWRechargeHelper.pay as a host calls it. The first test checks that pay
 * refuses bad input one field at a time, returning false, toasting the first missing or invalid
 * field and starting no screen. The second checks that a second pay call while one is under way is
 * refused and that the accepted call starts RechargeActivity. It also checks that, with no pay
 * server reachable, the screen finishes and reports code 4096 through the host's Handler.
 */
package com.evredex.rechargesdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.evredex.rechargesdk.entity.RechargeData;
import com.evredex.rechargesdk.entity.Result;
import com.evredex.rechargesdk.interfaces.SWCallbackListener;
import com.sw.huomadianjing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SWRechargeHelperTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host activity, result
     * list and handler.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Result> results = new ArrayList<>();
    /**
     * Results reach the test as Message.obj on the main looper and are collected in order; the
     * tests read only the first.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), m -> results.add((Result) m.obj));
    private final SWCallbackListener listener = bussKey -> null;

    @Test
    public void payChecksItsInputInOrderAndToastsTheFirstFault() {
        SWRechargeHelper helper = new SWRechargeHelper();
        RechargeData data = new RechargeData();
        refused(helper, null, listener, "数据不能为空");
        refused(helper, data, listener, "partner不能为空");
        data.setPartner(0);
        refused(helper, data, listener, "md5Key不能为空");
        data.setMd5Key("YOUR_MD5_KEY");
        refused(helper, data, listener, "money不合法");
        // Three decimal places are refused with the same toast as unset money, while 1.5 below
        // passes this check.
        data.setMoney(1.234);
        refused(helper, data, listener, "money不合法");
        data.setMoney(1.5);
        refused(helper, data, listener, "userName不能为空");
        data.setUserName("1001");
        refused(helper, data, listener, "goodName不能为空");
        data.setGoodName("VIP月卡");
        // A null listener is refused only after every data field has passed.
        refused(helper, data, null, "SWCallbackListener不能为空");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aSecondPayWhileOneRunsIsRefusedAndAnUnreachableGatewayIsANetworkError() {
        StandIn.start();
        RechargeData data = new RechargeData();
        data.setPartner(0);
        data.setMd5Key("YOUR_MD5_KEY");
        data.setMoney(30);
        data.setUserName("1001");
        data.setGoodName("VIP月卡");
        SWRechargeHelper helper = new SWRechargeHelper();
        assertTrue(helper.pay(data, handler, 1, host, listener));
        // Refused while the first payment is still under way.
        assertFalse(helper.pay(data, handler, 1, host, listener));
        assertTrue(StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), intent.getComponent().getClassName());
        // The refused call started no second screen.
        assertNull(shadowOf(host).getNextStartedActivity());
        // no pay server listens on the gateway's port here: the screen closes with the network error
        RechargeActivity pay = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        // The result arrives asynchronously through the handler, so the test polls for it.
        assertTrue(StandIn.await(() -> !results.isEmpty()));
        assertTrue(pay.isFinishing());
        assertEquals(4096, results.get(0).getCode());
        assertEquals("网络错误", results.get(0).getMsg());
    }

    private void refused(SWRechargeHelper helper, RechargeData data, SWCallbackListener l, String toast) {
        assertFalse(helper.pay(data, handler, 1, host, l));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
