package com.sw.huomadianjing.module.competition.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.base.BaseRecyclerAdapter;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.utils.LocationHelper;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the competition screen tests. The lists' load-more footer and the banner animate
 * without end, so frames run only as the clock is moved on (50 ms a turn) while waiting.
 */
final class Screens {
    private Screens() {
    }

    /** The stand-in, frames on demand, the welcome permissions asked before (as after a first run). */
    static void start(boolean grantPermissions) {
        StandIn.start();
        ShadowChoreographer.setPaused(true);
        PrefsUtils.putBoolean("welcome", !grantPermissions);
        if (grantPermissions) {
            // the location helper is one per process: a client left started by an earlier test
            // would never report to this one
            LocationHelper.getInstance(RuntimeEnvironment.getApplication()).stopLocation();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /** Leaves no started location client behind for the next test. */
    static void stopLocation() {
        LocationHelper.getInstance(RuntimeEnvironment.getApplication()).stopLocation();
    }

    static boolean until(BooleanSupplier condition) {
        return StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The main screen, its competition tab loaded. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> names(main, R.id.competitionViews).size() > 0);
        return main;
    }

    @SuppressWarnings("unchecked")
    static List<String> names(Activity activity, int listId) {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(listId);
        if (list != null && list.getAdapter() != null) {
            for (CompetitionList.DataEntity.CompetitionListEntity match
                    : ((BaseRecyclerAdapter<CompetitionList.DataEntity.CompetitionListEntity>) list.getAdapter()).getData()) {
                names.add(match.matchName);
            }
        }
        return names;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent started(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
