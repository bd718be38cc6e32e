/*
 * Robolectric tests for MoreCompetitionsActivity as opened from MainActivity's tiles: paging of
 * the all-matches list, the per-game tab, the by-format tab, and retrying after a failed load.
 * Each test calls Screens.start(false). It then builds the screen from the intent that the tile
 * click really started, so the screen gets the same extras it gets in the app. Waits go through
 * Screens.until, which moves the main looper on 50 ms before each check.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.network.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.sw.huomadianjing.module.competition.ui.Screens.names;
import static com.sw.huomadianjing.module.competition.ui.Screens.started;
import static com.sw.huomadianjing.module.competition.ui.Screens.text;
import static com.sw.huomadianjing.module.competition.ui.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoreCompetitionsActivityTest {

    /**
     * The tile clicked decides the extras, and so which page the screen opens on, as the by-format
     * test checks.
     */
    private static MoreCompetitionsActivity open(int tileId) {
        MainActivity main = Screens.main();
        main.findViewById(tileId).performClick();
        return Robolectric.buildActivity(MoreCompetitionsActivity.class, started(main)).setup().get();
    }

    @Test
    public void byGameListPagesInTheSecondPageAndOpensAMatch() {
        Screens.start(false);
        MoreCompetitionsActivity more = open(R.id.moreMatch);
        // The first page of the list holds 10 matches.
        assertTrue(until(() -> names(more, R.id.recyclerView).size() == 10));
        RecyclerView all = more.findViewById(R.id.recyclerView);

        // Scrolling far past the end brings up the load-more footer. The second page adds one
        // match, so the list grows from 10 to 11 and the new match comes last.
        all.scrollBy(0, 100000);
        assertTrue(until(() -> names(more, R.id.recyclerView).size() == 11));
        assertEquals("王者荣耀城市赛", names(more, R.id.recyclerView).get(10));

        all.scrollToPosition(0);
        // After jumping back, the test waits until the first laid-out row is adapter position 0;
        // before that, getChildAt(0) could still be a row further down.
        until(() -> all.getChildCount() > 0 && all.getChildAdapterPosition(all.getChildAt(0)) == 0);
        all.getChildAt(0).performClick();
        Intent detail = started(more);
        assertEquals(CompetitionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the whole list entity as a serializable extra, and the first
        // row is matchId 1.
        assertEquals(1, (int) ((CompetitionList.DataEntity.CompetitionListEntity) detail.getSerializableExtra("CompetitionEntity")).matchId);

        // the 王者荣耀 tab asks for that game only
        CompetitionListFragment byGame = (CompetitionListFragment) more.getFragments().get(0);
        ((ViewPager) more.findViewById(R.id.competiton_inner_viewpager)).setCurrentItem(1);
        // Index 1 of the inner fragments is the page just selected. Its adapter exists only after
        // that page loads, so the wait checks for null first.
        CompetitionListFragment2 kings = (CompetitionListFragment2) byGame.fragments.get(1);
        assertTrue(until(() -> kings.adapter != null && kings.adapter.getData().size() == 3));
        for (CompetitionList.DataEntity.CompetitionListEntity match : kings.adapter.getData()) {
            // Every match in that tab has gameId 100000, so the tab's request is filtered by game.
            assertEquals(100000, (int) match.gameId);
        }
    }

    @Test
    public void byFormatTabShowsTheClanAndChallengeMatches() {
        Screens.start(false);
        MoreCompetitionsActivity more = open(R.id.clan);
        // The clan tile opens the format pager on its second page.
        assertEquals(1, ((ViewPager) more.findViewById(R.id.competitionVP)).getCurrentItem());
        assertTrue(until(() -> text(more, R.id.matchName).equals("战队赛")));
        assertEquals("艾欧尼亚 赛区", text(more, R.id.matchServer));
        assertEquals("总奖金￥3000", text(more, R.id.matchReward));
        ((ViewPager) more.findViewById(R.id.matches_viewpager)).setCurrentItem(1);
        // The second inner page's views exist only once the pager has created that page, so the
        // wait checks that the view is there before reading it.
        assertTrue(until(() -> more.findViewById(R.id.commonValue) != null && text(more, R.id.commonValue).equals("600")));
        assertEquals("普通玩家", text(more, R.id.commonTitle));
    }

    @Test
    public void failedLoadShowsRetryWhichLoadsTheList() {
        Screens.start(false);
        MainActivity main = Screens.main();
        main.findViewById(R.id.moreMatch).performClick();
        Intent intent = started(main);
        String server = System.getProperty(ApiClient.SERVER_PROPERTY);
        MoreCompetitionsActivity more;
        // The API server property is pointed at a local address so that the first load fails,
        // which the failure view below waits for.
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:9/");
        try {
            more = Robolectric.buildActivity(MoreCompetitionsActivity.class, intent).setup().get();
            assertTrue(until(() -> more.findViewById(R.id.tv_failed_info) != null && more.findViewById(R.id.tv_failed_info).isShown()));
        } finally {
            // The property is system-wide, so it is put back in finally; it is also restored
            // before the retry, so the retry reaches the server and loads the full first page.
            System.setProperty(ApiClient.SERVER_PROPERTY, server);
        }
        View retry = more.findViewById(R.id.tv_failed_info);
        retry.performClick();
        assertTrue(until(() -> names(more, R.id.recyclerView).size() == 10));
        // Once the list has loaded, the retry view is hidden.
        assertFalse(retry.isShown());
    }
}
