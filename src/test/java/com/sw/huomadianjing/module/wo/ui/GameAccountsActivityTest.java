/*
 * Opens GameAccountsActivity with a "GameAccounts" extra that carries the account count the mine
 * tab passes. For the logged-in seed user it lists the bound accounts, one row per game, with each
 * account masked. An expired token sends the user to login and clears the stored id, and a count
 * of 0 shows the empty view.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameAccountsActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    private GameAccountsActivity open(int cachedCount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameAccountsActivity.class);
        intent.putExtra("GameAccounts", cachedCount);
        return Robolectric.buildActivity(GameAccountsActivity.class, intent).setup().get();
    }

    @Test
    public void boundAccountsAreListedMaskedPerGame() throws Exception {
        StandIn.loginSeedUser();
        GameAccountsActivity screen = open(2);
        RecyclerView list = screen.findViewById(R.id.list);
        // The adapter is set only once the accounts arrive, so its presence marks the end of the
        // load.
        assertTrue(StandIn.await(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getItemCount());
        // RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at a fixed 1080x1920 before any row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View lol = list.getChildAt(0);
        assertEquals("英雄联盟", ((TextView) lol.findViewById(R.id.tv_game_name)).getText().toString());
        // The account keeps its first five characters followed by four asterisks, e.g. lolpl****.
        assertEquals("游戏账号:lolpl****", ((TextView) lol.findViewById(R.id.tv_value)).getText().toString());
        View wzry = list.getChildAt(1);
        assertEquals("王者荣耀", ((TextView) wzry.findViewById(R.id.tv_game_name)).getText().toString());
        // This row adds a second line, after a newline, below the masked QQ account.
        assertEquals("QQ账号:wzrypl****\n安卓QQ/手Q1区", ((TextView) wzry.findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void expiredLoginLeadsToLoginAndNoAccountsShowTheEmptyView() throws Exception {
        StandIn.loginSeedUser();
        // The server rejects this access token, which makes the load end the session.
        PrefsUtils.putString("accessToken", "expired");
        GameAccountsActivity screen = open(2);
        assertTrue(StandIn.await(screen::isFinishing));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The stored userId is emptied as part of the expired-login path.
        assertEquals("", PrefsUtils.getString("userId"));

        GameAccountsActivity none = open(0);
        // open(0) is checked right after setup, with no wait, so a count of 0 shows the empty
        // layout without a server load.
        assertNotNull(none.findViewById(R.id.id_null_price_layout));
        assertEquals("还没有绑定游戏账号哦~", ((TextView) none.findViewById(R.id.tv_empty_prompt)).getText().toString());
    }
}
