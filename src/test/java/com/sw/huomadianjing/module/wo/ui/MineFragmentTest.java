/*
 * Tests the mine tab of MainActivity, which is opened by clicking the tab button; its views are
 * reached by finding MineFragment among the activity's fragments. Logged out, each listed row
 * starts LoginActivity for result. Logged in, the header is refreshed from the server, and each
 * row starts its own screen with the extras that screen needs.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.network.Enum.FragmentType;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    private MainActivity openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The condition is already true and the result is ignored.
        StandIn.await(() -> true);
        return main;
    }

    private static View mine(MainActivity main, int id) {
        // The tab's views live in the fragment, not in the activity's own layout, so lookups go
        // through the fragment list.
        for (Object f : main.getFragments()) {
            if (f instanceof MineFragment) {
                return ((MineFragment) f).requireView().findViewById(id);
            }
        }
        // This is reached only when no MineFragment exists among the activity's fragments.
        throw new AssertionError("no mine tab");
    }

    @Test
    public void loggedOutEveryRowLeadsToLogin() {
        MainActivity main = openMineTab();
        assertEquals("点击登录", ((TextView) mine(main, R.id.main_name)).getText().toString());
        for (int row : new int[]{R.id.rl_vip, R.id.rl_swbean, R.id.rl_game_account, R.id.rl_personal_info,
                R.id.ll_task, R.id.rl_price}) {
            mine(main, row).performClick();
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
            // Every row in the loop uses request code 10.
            assertEquals(10, next.requestCode);
        }
    }

    @Test
    public void loggedInSummaryIsRefreshedAndRowsLeadToTheirScreens() throws Exception {
        StandIn.loginSeedUser();
        // Prefs start at 1 bean, so a later 500 can only come from the server refresh.
        PrefsUtils.putInt("swBean", 1);
        MainActivity main = openMineTab();
        assertEquals("火马玩家", ((TextView) mine(main, R.id.main_name)).getText().toString());
        // Waits for the server's bean count to replace the cached one; the next line asserts that
        // it did.
        StandIn.await(() -> "500".contentEquals(((TextView) mine(main, R.id.tv_shundou)).getText()));
        assertEquals("500", ((TextView) mine(main, R.id.tv_shundou)).getText().toString());
        assertEquals("共2个", ((TextView) mine(main, R.id.tv_game_account_num)).getText().toString());
        assertEquals("奖品(2)", ((TextView) mine(main, R.id.tv_price_count)).getText().toString());
        // The red dot is found through main rather than through the fragment, so it sits in the
        // activity's view tree.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_mine_red_dot).getVisibility());

        // Each pair is a clicked view id and the activity class it must start; unlike the
        // logged-out loop, this list includes tv_setting.
        Object[][] rows = {{R.id.rl_vip, VipStoreActivity.class}, {R.id.rl_swbean, SwBeanDetailActivity.class},
                {R.id.rl_game_account, GameAccountsActivity.class}, {R.id.rl_personal_info, UserInfoFromActivity.class},
                {R.id.ll_task, TaskListActivity.class}, {R.id.rl_price, UserinfoActivity.class},
                {R.id.tv_setting, SettingActivity.class}};
        for (Object[] row : rows) {
            mine(main, (Integer) row[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            if (row[1] == GameAccountsActivity.class) {
                // The game-account row forwards the bound-account count, 2 here, as the
                // "GameAccounts" extra.
                assertEquals(2, next.getIntExtra("GameAccounts", 0));
            }
            if (row[1] == UserinfoActivity.class) {
                // The prize row opens UserinfoActivity with FragmentType.PRICE as its "type"
                // extra.
                assertEquals(FragmentType.PRICE, next.getSerializableExtra("type"));
            }
        }
    }
}
