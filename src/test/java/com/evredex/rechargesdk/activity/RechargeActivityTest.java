package com.evredex.rechargesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evredex.rechargesdk.entity.OrderResult;
import com.evredex.rechargesdk.entity.RechargeData;
import com.evredex.rechargesdk.entity.Result;
import com.evredex.rechargesdk.interfaces.SWCallbackListener;
import com.evredex.rechargesdk.utils.SWRechargeHelper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sw.huomadianjing.StandIn;
import com.sun.net.httpserver.HttpsServer;
import com.sw.huomadianjing.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recharge SDK as a host calls it, against the pay server stand-in served over HTTPS on the SDK's port. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    static final String ALIPAY_ORDER = "{\"app_id\":\"2016\",\"biz_content\":\"{}\",\"charset\":\"utf-8\",\"format\":\"JSON\","
            + "\"method\":\"alipay.trade.app.pay\",\"notify_url\":\"http://n\",\"sign_type\":\"RSA2\",\"timestamp\":\"t\",\"version\":\"1.0\",\"sign\":\"s\"}";
    static final String WECHAT_ORDER = "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\","
            + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}";

    private HttpsServer gateway;
    private final List<Result> results = new ArrayList<>();
    private final List<String> asked = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() throws Exception {
        gateway = StandIn.startGateways();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        gateway.stop(0);
    }

    @Test
    public void thePayWayQueryFillsThePayViewAndItsListAndClosingIsACancel() throws Exception {
        RechargeActivity pay = startPay(order(null));
        assertEquals("火马杯报名费", text(pay.payView, "tv_good_name"));
        assertEquals("10.0", text(pay.payView, "tv_pay_money"));
        assertEquals("支付宝", text(pay.payView, "tv_pay_way"));
        pay.payView.findViewById(pay.getResId("rl_pay_type_select", "id")).performClick();
        ListView list = pay.payTypeView.findViewById(pay.getResId("paytype_list", "id"));
        // balance was asked for but is not offered: the pay account's usable balance doesn't cover 10.0
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("微信支付", text(list.getAdapter().getView(1, null, list), "tv_paytype_name"));
        // back returns from the list to the pay view, the next back closes: the host gets the cancel
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(pay.payView, pay.contentLayout.getChildAt(0));
        pay.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);  // other keys leave the screen open
        assertFalse(pay.isFinishing());
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertResult(4112, "支付取消");
        assertTrue(asked.isEmpty());
        // the screen's events (type 3) went up to the pay server's log, whose switch is open
        assertTrue(StandIn.await(() -> logs().contains("\"logType\":\"3\"") && logs().contains("QueryPayMode-SUCCESS")));
    }

    @Test
    public void aGoodOrderGoesToTheInstalledWalletWhichAnswersCancelled() throws Exception {
        RechargeActivity pay = startPay(order(ALIPAY_ORDER));
        View payButton = pay.payView.findViewById(pay.getResId("ll_pay_layout", "id"));
        payButton.performClick();
        assertEquals("您尚未安装支付宝，请下载安装或使用其他付款方式", ShadowToast.getTextOfLatestToast());
        assertTrue(asked.isEmpty());

        install("com.eg.android.AlipayGphone");
        payButton.performClick();
        assertEquals("支付中...", text(pay.payView, "tv_pay"));
        // the host is asked for an order off the main thread; the Alipay stand-in answers 6001 (cancelled)
        assertTrue(StandIn.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[1036]", asked.toString());
        assertEquals("立即支付", text(pay.payView, "tv_pay"));
        assertFalse(pay.isFinishing());
        pay.payView.findViewById(pay.getResId("iv_close", "id")).performClick();
        assertResult(4112, "支付取消");
        // the order's pay log (type 1) went up with its number
        assertTrue(StandIn.await(() -> logs().contains("\"logType\":\"1\",\"payNo\":\"D42\"")));
    }

    @Test
    public void weChatWithoutItsAppUnlocksAndTheWalletResultsOnTheBusDecide() throws Exception {
        RechargeActivity pay = startPay(order(WECHAT_ORDER));
        pay.payView.findViewById(pay.getResId("rl_pay_type_select", "id")).performClick();
        ListView list = pay.payTypeView.findViewById(pay.getResId("paytype_list", "id"));
        list.getAdapter().getView(1, null, list).findViewById(pay.getResId("rl_paytype_item", "id")).performClick();
        assertEquals("微信支付", text(pay.payView, "tv_pay_way"));
        install("com.tencent.mm");
        pay.payView.findViewById(pay.getResId("ll_pay_layout", "id")).performClick();
        // the served opensdk finds no usable WeChat: the channel says so and posts false, which unlocks the screen
        assertTrue(StandIn.await(() -> "立即支付".equals(text(pay.payView, "tv_pay"))));
        assertEquals("您的微信版本太低，请升级为新版本或使用其他付款方式", ShadowToast.getTextOfLatestToast());
        assertEquals("[1028]", asked.toString());
        // a QQ wallet answer -1 is a cancel and keeps the screen; a WeChat answer -1 fails and closes
        PayResponse qq = new PayResponse();
        qq.retCode = -1;
        EventBus.getDefault().post(qq);
        assertFalse(pay.isFinishing());
        // WeChat answers through the app's WXPayEntryActivity, which hands the PayResp on and closes
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(-1)).setup().get();
        assertTrue(entry.isFinishing());
        assertResult(4097, "支付失败");

        // the next payment starts with no result of its own: closed at once, it is a cancel
        results.clear();
        RechargeActivity next = startPay(order(null));
        next.payView.findViewById(next.getResId("iv_close", "id")).performClick();
        assertResult(4112, "支付取消");
    }

    @Test
    public void noPayWayLeftClosesTheScreenAsACancel() {
        // balance alone was asked for, and the pay account's balance doesn't cover 10.0
        RechargeActivity pay = open("YOUR_MD5_KEY", "10018", order(null));
        assertResult(4112, "支付取消");
        assertTrue(pay.isFinishing());
        assertEquals("请至少返回一种支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuerySignedWithAnotherKeyIsRefusedAndTheScreenClosesAsACancel() {
        RechargeActivity pay = open("ANOTHER_KEY", "10018|10026|10011", order(null));
        assertResult(4112, "支付取消");
        assertTrue(pay.isFinishing());
        assertEquals("调用失败!签名错误", ShadowToast.getTextOfLatestToast());
        assertNull(pay.payView);
    }

    private SWCallbackListener order(String body) {
        return bussKey -> {
            asked.add(bussKey);
            OrderResult order = new OrderResult();
            order.setDisburseNo("D42");
            order.setBody(body);
            return order;
        };
    }

    /** Pays as the app's screens do, opens the SDK's screen and waits for its pay view. */
    private RechargeActivity startPay(SWCallbackListener listener) {
        RechargeActivity pay = open("YOUR_MD5_KEY", "10018|10026|10011", listener);
        assertTrue(StandIn.await(() -> pay.payView != null));
        return pay;
    }

    private RechargeActivity open(String md5Key, String payTypes, SWCallbackListener listener) {
        RechargeData data = new RechargeData();
        data.setPartner(0);
        data.setMd5Key(md5Key);
        data.setMoney(10);
        data.setUserName("1001");
        data.setGoodName("火马杯报名费");
        data.setPayTypes(payTypes);
        Handler handler = new Handler(Looper.getMainLooper(), m -> results.add((Result) m.obj));
        assertTrue(new SWRechargeHelper().pay(data, handler, 1, host, listener));
        assertTrue(StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
    }

    private void assertResult(int code, String msg) {
        assertTrue(StandIn.await(() -> !results.isEmpty()));
        assertEquals(code, results.get(0).getCode());
        assertEquals(msg, results.get(0).getMsg());
    }

    /** A pay result as WeChat sends it to the app's WXPayEntryActivity. */
    private static Intent fromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        resp.toBundle(args.bundle);
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "10.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static String text(View root, String id) {
        return ((TextView) root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName())))
                .getText().toString();
    }

    static String logs() {
        try {
            return new ObjectMapper().readTree(StandIn.get("__state")).get("payLogs").toString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
