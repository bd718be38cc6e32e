/*
 * Robolectric tests call PayLauncher.pay from a plain host activity, while StandIn.startGateways
 * serves the HTTPS server that tearDown stops after each test. Results reach the host only through
 * the PaymentCallback, which appends each result string to results, so tests wait for that list to
 * fill or for a dialog to appear. The cases are: no SMC app, leading to an install prompt; a
 * gateway error reported as 02; a Youni order refused, then cancelled; and an installed SMC app
 * whose bound checkout service answers. install records a package with the package manager's
 * shadow.
 */
package com.zaltedex.smc.sdk.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.quararex.youni.sdk.InstallDialog;
import com.sun.net.httpserver.HttpsServer;
import com.sw.huomadianjing.StandIn;
import com.zaltedex.smc.CheckoutCallback;
import com.zaltedex.smc.SftCheckout;
import com.zaltedex.smc.sdk.callback.PaymentCallback;
import com.zaltedex.smc.sdk.common.SmcConfig;
import com.zaltedex.smc.sdk.common.enums.Stage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PayLauncher as a host app calls it; the gateway stand-in is served over HTTPS on the SDK's port. */
@RunWith(RobolectricTestRunner.class)
public class PayLauncherTest {
    /**
     * Kept so that tearDown can stop it; stop(0) gives open exchanges no time to finish.
     */
    private HttpsServer gateway;
    /**
     * Tests read only the first entry; an empty list means no result has arrived yet.
     */
    private final List<String> results = new ArrayList<>();
    private final PaymentCallback callback = new PaymentCallback() {
        @Override
        public void onResult(String result) {
            results.add(result);
        }
    };
    private Activity host;

    @Before
    public void setUp() throws Exception {
        gateway = StandIn.startGateways();
        // A bare Activity serves as host: the tests inspect its cache directory, the dialogs and
        // the activities it starts.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        gateway.stop(0);
    }

    @Test
    public void withoutTheSmcAppTheInstallPathFetchesTheVersionAndTheApkAndPromptsToInstall() throws Exception {
        // PT001 with no SMC package installed goes down the install path.
        PayLauncher.pay(host, callback, new JSONObject().put("payType", "PT001").put("orderNo", "O1"), Stage.PROD);
        assertTrue(StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "安装提示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString())));
        // The apk is saved as temp.apk in the host's cache directory, holding exactly the body the
        // gateway served.
        assertEquals("stand-in apk", new String(Files.readAllBytes(new File(host.getCacheDir(), "temp.apk").toPath()), "UTF-8"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the button click posted, so the install intent has been
        // started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("temp.apk"));
        // Prompting to install sends nothing to the callback.
        assertTrue(results.isEmpty());
    }

    @Test
    public void aGatewayErrorReachesTheHostAsFailure02() throws Exception {
        // The order has no orderAmount, and the gateway's refusal names that parameter in the
        // message checked below.
        PayLauncher.pay(host, callback, new JSONObject().put("payType", "PT052").put("merchantNo", "M1").put("orderNo", "O1"), Stage.PROD);
        assertTrue(StandIn.await(() -> !results.isEmpty()));
        JSONObject result = new JSONObject(results.get(0));
        assertEquals("02", result.getString("transStatus"));
        assertEquals("生成订单失败:缺少参数orderAmount", result.getString("msg"));
        // The failure result carries an empty orderNo, not the O1 that was sent.
        assertEquals("", result.getString("orderNo"));
    }

    @Test
    public void anOrderGoesToYouniWhoseUnsignedAppIsRefusedAndBackIsACancel() throws Exception {
        // a Youni of the right version but without Youni's signature does not pass the production check
        install("com.quararex.youni", 122);
        PayLauncher.pay(host, callback, new JSONObject().put("payType", "PT052").put("merchantNo", "M1").put("orderNo", "O2")
                .put("orderAmount", "0.01").put("productName", "VIP月卡"), Stage.PROD);
        assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof InstallDialog));
        // The state text must contain this exact substring, so key order and the 0.01 format
        // matter. paid false shows that the order was created but not paid.
        assertTrue(StandIn.get("__state").contains("\"kind\":\"youni\",\"ref\":\"O2\",\"amount\":0.01,\"paid\":false"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the dialog's view with id 10 produces the cancel result checked below.
        dialog.findViewById(10).performClick();
        assertTrue(StandIn.await(() -> !results.isEmpty()));
        JSONObject result = new JSONObject(results.get(0));
        // 00 with 用户已取消 is the cancel result, as opposed to 02 for a gateway failure.
        assertEquals("00", result.getString("transStatus"));
        assertEquals("用户已取消", result.getString("msg"));
    }

    @Test
    public void withTheSmcAppInstalledTheOrderGoesToItsCheckoutServiceAndItsAnswerToTheHost() throws Exception {
        install(SmcConfig.PACKAGE_NAME, 1);
        // the SMC app's checkout service, reached only through an intent to its package
        SftCheckout checkout = new SftCheckout.Stub() {
            @Override
            public String queryPayment(String request) {
                return "answer to " + request;
            }

            @Override
            public void registerCallback(CheckoutCallback callback) {
            }

            @Override
            public void unregisterCallback(CheckoutCallback callback) {
            }
        };
        // Binding an intent with this action and package now returns this binder, so the service
        // is reached only if PayLauncher binds by that package.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(SftCheckout.class.getName()).setPackage(SmcConfig.PACKAGE_NAME),
                new ComponentName(SmcConfig.PACKAGE_NAME, "Checkout"), checkout.asBinder());
        JSONObject order = new JSONObject().put("payType", "PT001").put("orderNo", "O3");
        PayLauncher.pay(host, callback, order, Stage.PROD);
        assertTrue(StandIn.await(() -> !results.isEmpty()));
        // The expected text uses the order's JSONObject toString, so the request must be sent as
        // that same JSON text.
        assertEquals("answer to " + order, results.get(0));
    }

    static void install(String packageName, int versionCode) {
        // Only packageName and versionCode are set, and the record carries no signatures.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
