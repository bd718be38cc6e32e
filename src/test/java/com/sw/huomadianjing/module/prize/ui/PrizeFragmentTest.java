/*
 * Tests the prize list that UserinfoActivity shows for FragmentType.PRICE, following claims
 * through SubmitActivity to the server and to SubmitResultActivity. Rows are read by adapter
 * position once they are shown, and taps wait 600 ms apart. prizeState reads the seed user's prize
 * record through StandIn.serverUser(1001). Some server changes are made directly through
 * ApiClient, to check that the list picks them up when it reloads.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.wo.ui.UserinfoActivity;
import com.sw.huomadianjing.module.wo.view.UserinfoFormView;
import com.sw.huomadianjing.network.Enum.FragmentType;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrizeFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The prize screen as MineFragment opens it. */
    private static UserinfoActivity openPrizes() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserinfoActivity.class).putExtra("type", FragmentType.PRICE);
        return Robolectric.buildActivity(UserinfoActivity.class, open).setup().get();
    }

    private static View row(UserinfoActivity host, int position) {
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Waits until the list is on screen and the holder for position exists, so callers read
        // row views only after the load.
        assertTrue(StandIn.await(() -> list.isShown() && list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(UserinfoActivity host, int position) throws InterruptedException {
        Thread.sleep(600); // ClickUtils drops taps closer than 500 ms
        row(host, position).performClick();
    }

    private static String status(UserinfoActivity host, int position) {
        return ((TextView) row(host, position).findViewById(R.id.tv_status)).getText().toString().trim();
    }

    /** The state of the seed user's prize on the server (1 claimable, 2 waiting). */
    private static int prizeState(int winPrizeId) throws Exception {
        // Returns -1 when the user has no prize with that id.
        for (JsonNode prize : StandIn.serverUser(1001).get("prizes")) {
            if (prize.get("winPrizeId").asInt() == winPrizeId) {
                return prize.get("state").asInt();
            }
        }
        return -1;
    }

    @Test
    public void gameAccountPrizeClaimedEndsInTheServersRecordAndTheResultScreen() throws Exception {
        StandIn.loginSeedUser();
        UserinfoActivity host = openPrizes();
        assertEquals("可领取", status(host, 0));
        tap(host, 0);
        ShadowActivity.IntentForResult submit = shadowOf(host).getNextStartedActivityForResult();
        // The game-account prize opens the submit form for a result, with request code 30.
        assertEquals(30, submit.requestCode);

        SubmitActivity form = Robolectric.buildActivity(SubmitActivity.class, submit.intent).setup().get();
        // Fills the game account fields with the given account name.
        SubmitSupport.fillGameAccount(form, "wzryplayer");
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.await(form::isFinishing));

        // The claim moves prize 1 from 1 (claimable) to 2 (waiting) on the server.
        assertEquals(2, prizeState(1));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals(SubmitResultActivity.RESULT_SUCCESS, result.getStringExtra(SubmitResultActivity.EXTRA_RESULT_MARK));
    }

    @Test
    public void cashPrizeAsksForTheIdFormUntilAuthedThenIsClaimedDirectly() throws Exception {
        StandIn.loginSeedUser();
        UserinfoActivity host = openPrizes();
        // not authed: the ID-card form, and the "refresh prize Data" receiver is registered
        tap(host, 1);
        // Position 1 is the cash prize; for a user without identity auth, the tap opens the form
        // with UserinfoFormView in place of a direct claim.
        SubmitActivity form = Robolectric.buildActivity(SubmitActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(((android.view.ViewGroup) form.findViewById(R.id.container)).getChildAt(0) instanceof UserinfoFormView);
        ((TextView) form.findViewById(R.id.et_real_name)).setText("张三");
        ((TextView) form.findViewById(R.id.et_id_card)).setText("110101199001011234");
        ((TextView) form.findViewById(R.id.et_bank_num)).setText("zs@example.com");
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.await(form::isFinishing));

        // the game prize is claimed elsewhere; the broadcast refreshes this list
        ApiClient.getDefaultClient().acceptPrize("no-cache", 1001, 1, "wzryplayer", "", "", "", "", "", "", "", "手Q1区", "").toBlocking().first();
        // The broadcast with requestState true reloads the list, so row 0 now shows 待发放.
        host.sendBroadcast(new Intent("refresh prize Data").putExtra("requestState", true));
        assertTrue(StandIn.await(() -> "待发放".equals(status(host, 0))));

        // authed now: a tap claims the cash prize at once
        tap(host, 1);
        // With the ID form submitted, the tap claims at once: SubmitResultActivity starts with
        // result type 1 and prize 2 reaches state 2.
        assertTrue(StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(SubmitResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra(SubmitResultActivity.EXTRA_RESULT_TYPE, -1));
        assertEquals(2, prizeState(2));
    }

    @Test
    public void tapOnTheEmptyViewReloadsTheList() throws Exception {
        // Another user with no prizes, so the empty layout appears.
        StandIn.login("13900000001");
        UserinfoActivity host = openPrizes();
        assertTrue(StandIn.await(() -> host.findViewById(R.id.id_null_price_layout) != null));
        // a sticker bought in the shop becomes a prize
        int uid = Integer.parseInt(PrefsUtils.getString("userId"));
        // Exchanging shop product 7 gives this user a new prize on the server.
        assertTrue(ApiClient.getDefaultClient().exchangePrize(uid, 7, "", "张三", "", "", "", "", "13900000001", "", "北京", "", "", "", "", "")
                .toBlocking().first().success);
        // Tapping the empty layout reloads the list, and the new prize shows as row 0 named 火马贴纸.
        host.findViewById(R.id.id_null_price_layout).performClick();
        assertEquals("火马贴纸", ((TextView) row(host, 0).findViewById(R.id.tv_money)).getText().toString());
    }
}
