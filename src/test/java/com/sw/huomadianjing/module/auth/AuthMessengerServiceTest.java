/*
 * Drives the auth service end to end under Robolectric, with the test acting as the calling app.
 * The ask method binds the service and sends it message 1 carrying a site id, with the test's own
 * Messenger set as replyTo. It then runs the main looper and returns whatever activity the service
 * started. Each test plays that activity, either the confirm screen or the login screen, and reads
 * the first reply that client captured. Replies collect in a list owned by the test instance.
 * StandIn.start runs before each test, and the logged-in state comes from StandIn.loginSeedUser.
 */
package com.sw.huomadianjing.module.auth;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.wo.ui.HuomaAuthActivity;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The test plays the other app: it binds the service and talks to it through its Messenger. */
@RunWith(RobolectricTestRunner.class)
public class AuthMessengerServiceTest {
    /**
     * Every message the service sends back, in arrival order. The reply method only reads index 0,
     * so a test that asks twice must clear this list in between.
     */
    private final List<Message> replies = new ArrayList<>();
    private final Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The copy is kept because the looper recycles msg after handleMessage returns, which
            // would wipe what and obj before the test reads them.
            replies.add(Message.obtain(msg));
        }
    });
    private Application app;

    @Before
    public void setUp() {
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Binds the service as the system would and sends message 1 with the site id. */
    private Intent ask(String siteId) throws Exception {
        // Robolectric creates the service, but onBind is called by hand. The binder is then
        // registered with the shadow application, so a bindService for this component receives the
        // same binder.
        AuthMessengerService service = Robolectric.buildService(AuthMessengerService.class).create().get();
        Intent bind = new Intent(app, AuthMessengerService.class);
        IBinder binder = service.onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AuthMessengerService.class), binder);
        // The Bundle holds the site id under "siteId". Without replyTo, the service would have no
        // Messenger to answer to, and the test would never see a reply.
        Message msg = Message.obtain(null, 1);
        Bundle bundle = new Bundle();
        bundle.putString("siteId", siteId);
        msg.obj = bundle;
        msg.replyTo = client;
        new Messenger(binder).send(msg);
        // Idling the main looper delivers the message and lets the service start its activity
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private Message reply() {
        // The test fails here if StandIn.await reports that no reply came.
        assertTrue(StandIn.await(() -> !replies.isEmpty()));
        return replies.get(0);
    }

    @Test
    public void loggedInUserConfirmsAndTheClientGetsTheCode() throws Exception {
        StandIn.loginSeedUser();
        Intent started = ask("site1");
        assertEquals(HuomaAuthActivity.class.getName(), started.getComponent().getClassName());
        HuomaAuthActivity auth = Robolectric.buildActivity(HuomaAuthActivity.class, started).setup().get();
        // The label may be filled after setup, so the test waits for the text to appear before the
        // exact assertion below.
        StandIn.await(() -> auth.<android.widget.TextView>findViewById(R.id.auth).getText().toString().contains("火马小游戏"));
        assertEquals("确认登录火马小游戏", auth.<android.widget.TextView>findViewById(R.id.auth).getText().toString());
        auth.findViewById(R.id.auth).performClick();
        Message answer = reply();
        assertEquals(4, answer.what);
        // On the confirm path the reply has what 4 and a 16-character token.
        assertEquals(16, ((Bundle) answer.obj).getCharSequence("token").length());
        // Confirming also ends with the current process marked as killed in ShadowProcess.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void noCodeGivesEightAndBackGivesSixteen() throws Exception {
        StandIn.loginSeedUser();
        HuomaAuthActivity auth = Robolectric.buildActivity(HuomaAuthActivity.class, ask("nosuchsite")).setup().get();
        auth.findViewById(R.id.auth).performClick();
        Message answer = reply();
        // An unknown site id still gets an answer after the click: what 8, an empty token and the
        // error text "未知应用".
        assertEquals(8, answer.what);
        assertEquals("", ((Bundle) answer.obj).getCharSequence("token").toString());
        assertEquals("未知应用", ((Bundle) answer.obj).getCharSequence("error").toString());

        // Cleared so that reply() returns the second round's answer, not the first.
        replies.clear();
        HuomaAuthActivity again = Robolectric.buildActivity(HuomaAuthActivity.class, ask("site1")).setup().get();
        again.findViewById(R.id.cancel).performClick();
        assertEquals(16, reply().what);
    }

    @Test
    public void loggedOutLeadsToLoginAndTheServiceAnswersAfterLogin() throws Exception {
        // With no user logged in, the service starts LoginActivity instead, with the fromAuth
        // extra set.
        Intent started = ask("site1");
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("fromAuth", false));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        login.findViewById(R.id.btn_virifycode_get).performClick();
        String[] code = new String[1];
        // Polls until an SMS code exists for the number; any exception counts as not yet.
        StandIn.await(() -> {
            try {
                code[0] = StandIn.sms("13800000000");
            } catch (Exception e) {
                return false;
            }
            return code[0] != null;
        });
        ((EditText) login.findViewById(R.id.et_verifycode)).setText(code[0]);
        ((CheckBox) login.findViewById(R.id.cb_fubufu)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Message answer = reply();
        // After login the waiting client gets what 2 with the new user id, and the same id is
        // stored in prefs.
        assertEquals(2, answer.what);
        assertEquals("1001", ((Bundle) answer.obj).getString("userId"));
        assertEquals("1001", PrefsUtils.getString("userId"));
        assertFalse(((Bundle) answer.obj).getCharSequence("error").toString().isEmpty());
    }
}
