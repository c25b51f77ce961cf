/*
 * Opens ValleVoActivity for a series of alice's account and checks its season tabs, the episode
 * list of each season and what is stored. open() waits until the loading view is hidden or the
 * error view shows, so each test inspects a settled screen. Each test first loads alice's details
 * so the series rows exist, and first keeps season 1's fragment from the last checkSeasons call
 * for the later detach and attach steps.
 */
package com.zalratec.iptv.xtream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalratec.iptv.Await;
import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.ui.vallevo.ValleVoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class XtreamSeriesTest extends XtreamTestBase {

    private ActivityController<ValleVoActivity> controller;

    private ValleVoActivity open(int serieId, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValleVoActivity.class)
                .putExtra("serieId", serieId).putExtra("serieName", "Harbour Lights").putExtra("url", url)
                .putExtra("username", "alice").putExtra("password", "alice-pass");
        controller = Robolectric.buildActivity(ValleVoActivity.class, intent).setup();
        ValleVoActivity screen = controller.get();
        Await.until("seasons or error", () -> screen.findViewById(R.id.seasonsLoading).getVisibility() == View.GONE
                || screen.findViewById(R.id.seasonsError).getVisibility() == View.VISIBLE);
        return screen;
    }

    private Fragment first;

    /** Checks the tabs and the episodes of each season; returns the rows of season 1. */
    private RecyclerView checkSeasons(ValleVoActivity screen) {
        TabLayout tabs = screen.findViewById(R.id.seasonsTabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Season 1", tabs.getTabAt(0).getText().toString());
        assertEquals("Season 2", tabs.getTabAt(1).getText().toString());
        ViewPager pager = screen.findViewById(R.id.fragmentsPagerView);
        // The pager need not hold the second page yet, so instantiateItem returns it, adding it if
        // needed, and its view is awaited.
        Fragment second = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        Await.until("season 2 view", () -> second.getView() != null);
        RecyclerView rows = recycler(second.getView(), R.id.base_recycler_view, 3);
        // Titles join the series name, the season and episode as SxxEyy, and the episode title.
        assertEquals("Harbour Lights - S02E03 - Calm", text(rows.getChildAt(2), R.id.episodeTitle));
        first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        rows = recycler(first.getView(), R.id.base_recycler_view, 2);
        assertEquals("Harbour Lights - S01E02 - Fog", text(rows.getChildAt(1), R.id.episodeTitle));
        // Durations show as hours:minutes:seconds, and the number column shows the plain episode
        // number.
        assertEquals("00:46:30", text(rows.getChildAt(1), R.id.episodeDuration));
        assertEquals("2", text(rows.getChildAt(1), R.id.episodeNumber));
        return rows;
    }

    @Test
    public void seriesShowsSeasonTabsWithEpisodesFetchedOnce() {
        addAccount(server.baseUrl(), "alice", "alice-pass");
        XtreamAccountsTest.openDetails(3);
        // openDetails(3) loads the account first, storing series 201 that the screen then looks
        // up.
        RecyclerView rows = checkSeasons(open(201, server.baseUrl()));
        // Episodes are stored under the season of their season number.
        assertEquals(5, count("SELECT COUNT(*) FROM episodeitem e JOIN xtreamseason s ON e.seasonId = s.seasonId"
                + " WHERE s.serieId = 201 AND s.season_number = e.season"));

        // Back from the background a season keeps its one list; a rebuilt view lists its episodes again.
        RecyclerView.Adapter<?> adapter = rows.getAdapter();
        // A full stop and resume must keep the same adapter on the season list rather than
        // building a new one.
        controller.pause().stop().start().resume();
        assertSame(adapter, rows.getAdapter());
        // Detaching and attaching destroys and recreates the fragment's view; the new list must
        // show the same two episodes.
        first.getParentFragmentManager().beginTransaction().detach(first).commitNow();
        first.getParentFragmentManager().beginTransaction().attach(first).commitNow();
        rows = recycler(first.getView(), R.id.base_recycler_view, 2);
        // Tapping an episode opens the QuickDialog fragment in the season fragment's child
        // manager.
        rows.getChildAt(0).performClick();
        Await.until("episode info", () -> first.getChildFragmentManager().findFragmentByTag("QuickDialog") != null);

        server.stop();
        // With the server stopped the same seasons come from the database, and the counts show
        // nothing was stored twice.
        checkSeasons(open(201, server.baseUrl()));
        assertEquals(2, count("SELECT COUNT(*) FROM xtreamseason"));
        assertEquals(5, count("SELECT COUNT(*) FROM episodeitem"));
    }

    @Test
    public void unknownSeriesOrServerDownGivesErrorView() {
        addAccount(server.baseUrl(), "alice", "alice-pass");
        XtreamAccountsTest.openDetails(3);
        ValleVoActivity unknown = open(999, server.baseUrl());
        // A series id that is not in the database shows the error view naming the id, and no tabs.
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.seasonsError).getVisibility());
        assertEquals("Serie 999 is not stored", text(unknown.getWindow().getDecorView(), R.id.seasonsError));
        assertEquals(0, ((TabLayout) unknown.findViewById(R.id.seasonsTabs)).getTabCount());
        server.stop();
        // With the server down series 202 also shows the error view, and its dataLoaded stays 0.
        ValleVoActivity down = open(202, server.baseUrl());
        assertEquals(View.VISIBLE, down.findViewById(R.id.seasonsError).getVisibility());
        assertEquals(0, count("SELECT dataLoaded FROM xtreamserie WHERE id = 202"));
    }
}
