/*
 * Robolectric tests of the task list screen. In setUp the seed user logs in and task 4 is marked
 * complete on the server through a blocking ApiClient call. openList builds the activity, waits
 * until its adapter holds four tasks, then measures and lays out the list so that row views exist;
 * row reads one TextView of a bound row. The tests check the done and pending markers, the count
 * and database copy kept for the next visit, and the upgrade row's button starting a chooser for
 * an apk link.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {
    /**
     * Read from prefs after login, so that direct server calls can name the seed user.
     */
    private int userId;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
        userId = Integer.parseInt(PrefsUtils.getString("userId"));
        // the seed user has done task 4 (报名比赛) only
        ApiClient.getDefaultClient().completeTask(userId, 4).toBlocking().first();
    }

    private static RecyclerView openList() {
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        // Waiting for exactly four items makes positions 0 to 3 valid. The adapter is filled by a
        // load that finishes after setup returns.
        assertTrue(StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
        // A 1080 by 1920 pixel area is tall enough for all four rows to be bound, so
        // findViewHolderForAdapterPosition returns a holder for each of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String row(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the position has no bound view holder, such as a row
        // outside the laid-out area.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theListMarksDoneTasksAndIsKeptForTheNextVisit() throws Exception {
        RecyclerView list = openList();
        assertEquals("报名比赛", row(list, 2, R.id.taskTitle));
        // Task 4 sits at position 2 and shows 1/1, while the other three rows show 0/1.
        assertEquals("1/1", row(list, 2, R.id.taskAllowance));
        for (int pending : new int[]{0, 1, 3}) {
            assertEquals("0/1", row(list, pending, R.id.taskAllowance));
        }
        // After the list loads, taskCompleteValue holds 4, the same number as the rows shown.
        assertEquals(4, PrefsUtils.getInt("taskCompleteValue"));
        // The database copy is written after the list shows, so its row count is awaited rather
        // than asserted at once.
        assertTrue(StandIn.await(() -> AppHelper.getInstance().getDaoSession().getUserTaskDao().count() == 4));

        // the next visit shows the kept rows and asks the server nothing: a task done meanwhile stays pending
        ApiClient.getDefaultClient().completeTask(userId, 8).toBlocking().first();
        // This second openList builds a new activity whose rows come from the kept copy. That is
        // why task 8, completed just before, still reads 0/1.
        RecyclerView kept = openList();
        assertEquals("完善领奖信息", row(kept, 3, R.id.taskTitle));
        assertEquals("30", row(kept, 3, R.id.taskPrice));
        assertEquals("0/1", row(kept, 3, R.id.taskAllowance));
        assertEquals("1/1", row(kept, 2, R.id.taskAllowance));
    }

    @Test
    public void theUpgradeTaskOpensTheApkLink() {
        RecyclerView list = openList();
        View upgrade = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.upgrade);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.upgrade).getVisibility());
        upgrade.performClick();
        // The list's context is the activity, whose shadow records the chooser it started; the
        // actual view intent travels in the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith(".apk"));
        // Clicking upgrade also stores false under need_clear_upgrade.
        assertFalse(PrefsUtils.getBooleanDefaultTrue("need_clear_upgrade"));
    }
}
