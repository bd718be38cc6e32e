/*
 * Robolectric tests drive the bean detail screen against the server that StandIn starts, with the
 * seed user logged in before each test. openLogTab builds the activity and selects the second tab.
 * logOf finds the bean log list inside whichever ShunDouDetailFragment has a view. One test checks
 * the balance, a first page of ten rows, page two appended on scroll, and the no-more footer when
 * page three is empty. The other clears the server state and checks that the screen finishes,
 * starts login and leaves the stored user id empty.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.bean.ShunBeanList;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwBeanDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.loginSeedUser();
    }

    /** Opens the bean page as the Mine tab does and picks the bean log tab. */
    private static SwBeanDetailActivity openLogTab() {
        // setup() runs the activity through create, start and resume, so the TabLayout exists
        // before tab index 1 is selected.
        SwBeanDetailActivity detail = Robolectric.buildActivity(SwBeanDetailActivity.class).setup().get();
        ((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).select();
        return detail;
    }

    /**
     * Returns null until a ShunDouDetailFragment has inflated its view, so callers poll it through
     * StandIn.await rather than reading it once.
     */
    private static AutoLoadMoreRecyclerView logOf(SwBeanDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShunDouDetailFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void theBeanLogPagesInTensUntilTheServerHasNoMore() {
        SwBeanDetailActivity detail = openLogTab();
        assertEquals("500", ((TextView) detail.findViewById(R.id.tv_swbean_number)).getText().toString());
        // The fragment and its adapter appear only after the first load, so the test waits for
        // both before reading any rows.
        assertTrue(StandIn.await(() -> logOf(detail) != null && logOf(detail).getAdapter() != null));
        AutoLoadMoreRecyclerView log = logOf(detail);
        // The later size checks rely on rows being the adapter's own list, so appended pages show
        // up without reading it again.
        List<ShunBeanList.DataEntity.Row> rows = ((ShunDouAdapter) log.getAdapter()).getData();
        assertEquals(10, rows.size());
        // A detached RecyclerView binds no view holders until it is measured and laid out. A 480
        // by 600 pixel viewport lets position 0 be bound and gives later scrolls a real end to
        // reach.
        log.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        log.layout(0, 0, 480, 600);
        View newest = log.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("周赛第一名奖励", ((TextView) newest.findViewById(R.id.tv_item_normal_title)).getText().toString());
        assertEquals("+215", ((TextView) newest.findViewById(R.id.tv_changed_swbean)).getText().toString());

        // scrolling to the end asks for page 2, whose rows follow page 1's
        log.scrollBy(0, 100000);
        // Twelve rows means page 2 added two rows after the first ten, so index 11 is page 2's
        // last row and index 0 is still page 1's first.
        assertTrue(StandIn.await(() -> rows.size() == 12));
        assertEquals("周赛第一名奖励", rows.get(0).remark);
        assertEquals("新用户奖励", rows.get(11).remark);
        assertEquals(12, log.getAdapter().getItemCount());

        // page 3 is empty: the list keeps its rows, shows the no-more footer and stops asking
        log.scrollBy(0, -600);
        log.scrollBy(0, 100000);
        assertTrue(StandIn.await(() -> !log.hasMoreData()));
        assertEquals(12, rows.size());
        // The adapter reports 13 items against 12 rows; the extra item is the no-more footer.
        assertEquals(13, log.getAdapter().getItemCount());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLeadsToLogin() throws Exception {
        // Clearing the server state drops the session that the seed login created, so the bean log
        // request is refused.
        StandIn.get("__reset");
        SwBeanDetailActivity detail = openLogTab();
        assertTrue(StandIn.await(detail::isFinishing));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // An empty userId shows that the stored login was wiped, and not only that the screen
        // closed.
        assertEquals("", PrefsUtils.getString("userId"));
    }
}
