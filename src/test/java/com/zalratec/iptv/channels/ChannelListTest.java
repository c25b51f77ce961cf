/*
 * Drives MainActivity's Home and Favorites pages under Robolectric against a real database. open
 * stores one playlist file with four channels, two per group, selects it as current and waits
 * until Home shows all four rows. The helpers act as a user would, through the toolbar menu, the
 * search view, tag chips and row clicks. expect polls the visible rows with Await until they
 * match, since database queries finish on other threads. Rows are read from the RecyclerView's
 * children, so only rows that are laid out count.
 */
package com.zalratec.iptv.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.zalratec.iptv.App;
import com.zalratec.iptv.Await;
import com.zalratec.iptv.R;
import com.zalratec.iptv.common.TagsView;
import com.zalratec.iptv.data.entities.ChannelItem;
import com.zalratec.iptv.data.entities.IpTvFile;
import com.zalratec.iptv.files.FilesScreenTest;
import com.zalratec.iptv.ui.custom.AutofitRecyclerView;
import com.zalratec.iptv.ui.main.MainActivity;
import com.zalratec.iptv.ui.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.di.AppComponent;
import app.iptv.core.dao.ChannelDao;
import app.main.MainPagerAdapter;
import app.ui.channel.base.ChannelListFragment;
import app.util.Coroutines;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

/** Home and Favorites pages of Main over a stored current playlist of four channels in two groups. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    /**
     * Insertion order, the order Home shows by default. Names containing News go into group News
     * and the rest into Kids. The quote and percent sign give the search tests characters that
     * have meaning in SQL text.
     */
    static final List<String> DEFAULT = Arrays.asList("Zulu News", "Kids 100%", "Alpha News", "Bob's Toons");
    ChannelDao dao;
    MainActivity main;

    void open(String url) throws Exception {
        dao = ((AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent()).channelDao();
        // runBlocking waits for each suspend DAO call, so the file id is known before the channels
        // that point to it are inserted.
        long id = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> dao.insertFile(new IpTvFile(0, "two.m3u", "/two.m3u", "d", "d", false), c));
        List<ChannelItem> items = new ArrayList<>();
        for (String name : DEFAULT) {
            items.add(new ChannelItem(0, (int) id, false, name, -1, url, null, name.contains("News") ? "News" : "Kids", null, null, null));
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> dao.insertChannels(items, c));
        // The file is selected before Main is built, so Main's first query already sees the
        // current playlist.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> dao.selectFile((int) id, c));
        // visible() attaches the window, so the RecyclerView lays out rows for names to read.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Await.until("home rows", () -> names(page(0)).size() == 4);
    }

    ChannelListFragment page(int i) {
        ViewPager pager = (ViewPager) main.findCachedViewById(R.id.main_pager);
        // The adapter's fragments hold the pages by position: 0 is Home and 1 is Favorites, as the
        // titles in StartTest show.
        return (ChannelListFragment) ((MainPagerAdapter) pager.getAdapter()).fragments.get(i);
    }

    static List<String> names(ChannelListFragment f) {
        RecyclerView rv = f.getRecyclerView();
        List<String> out = new ArrayList<>();
        // Only children that are currently laid out are read; open waits until there are four of
        // them.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.channel_name)).getText().toString());
        }
        return out;
    }

    static View row(ChannelListFragment f, String name) {
        RecyclerView rv = f.getRecyclerView();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.channel_name)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * performIdentifierAction runs the item's action as a tap would, without opening the overflow
     * menu.
     */
    void menu(int id) {
        ((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /**
     * With submit false only the query text changes, so these tests check filtering as the user
     * types.
     */
    void search(String text) {
        ((SearchView) ((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().findItem(R.id.app_bar_search).getActionView()).setQuery(text, false);
    }

    /**
     * The comparison is exact and ordered, so the rows must be listed in the order the page shows
     * them.
     */
    void expect(ChannelListFragment f, String... rows) {
        Await.until(Arrays.toString(rows), () -> names(f).equals(Arrays.asList(rows)));
    }

    static String emptyText(ChannelListFragment f) {
        View empty = f.getView().findViewById(R.id.empty_view);
        // null while the empty view is hidden, so a wait on its text also waits for it to appear.
        return empty.getVisibility() == View.VISIBLE ? ((TextView) empty.findViewById(R.id.empty_content_txt)).getText().toString() : null;
    }

    @Test
    public void homeListsCurrentPlaylistAndSearchNarrowsIt() throws Exception {
        open("http://127.0.0.1/x");
        ChannelListFragment home = page(0);
        assertEquals(DEFAULT, names(home));
        search("news");
        expect(home, "Zulu News", "Alpha News");
        search("no such channel");
        // An unmatched search shows the same empty text as having no playlist at all.
        Await.until("empty view", () -> "No channels: add a playlist file".equals(emptyText(home)));
    }

    @Test
    public void homeWithoutPlaylistShowsEmptyViewAndNoTags() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Await.until("empty view", () -> "No channels: add a playlist file".equals(emptyText(page(0))));
        // With no channels the tags row is INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, page(0).getView().findViewById(R.id.tags_view).getVisibility());
    }

    @Test
    public void tagShowsOnlyItsGroupAndAllClearsIt() throws Exception {
        open("http://127.0.0.1/x");
        ChannelListFragment home = page(0);
        TagsView tags = home.getView().findViewById(R.id.tags_view);
        assertEquals(View.VISIBLE, tags.getVisibility());
        // All comes first, then the groups sorted by name, so child 2 is News.
        assertEquals(Arrays.asList("All", "Kids", "News"), tags.adapter.tags);
        tags.recyclerView.getChildAt(2).performClick();
        expect(home, "Zulu News", "Alpha News");
        search("alpha");
        expect(home, "Alpha News");
        // Clearing the search keeps the chosen tag: the two News rows come back, not all four.
        search("");
        expect(home, "Zulu News", "Alpha News");
        // Tapping All drops the group filter and restores insertion order.
        tags.recyclerView.getChildAt(0).performClick();
        expect(home, DEFAULT.toArray(new String[0]));
    }

    @Test
    public void sortItemsOrderByNameGroupAndDefault() throws Exception {
        open("http://127.0.0.1/x");
        ChannelListFragment home = page(0);
        menu(R.id.order_by_name);
        expect(home, "Alpha News", "Bob's Toons", "Kids 100%", "Zulu News");
        menu(R.id.order_by_category);
        // Groups sort by name first, Kids before News, then names within each group: Bob's Toons,
        // Kids 100%, then Alpha News, Zulu News.
        expect(home, "Bob's Toons", "Kids 100%", "Alpha News", "Zulu News");
        search("toon");
        // The search applies on top of the chosen order.
        expect(home, "Bob's Toons");
        search("");
        // The search is cleared first, so the default order is checked over all four rows.
        menu(R.id.order_by_default);
        expect(home, DEFAULT.toArray(new String[0]));
    }

    @Test
    public void favouriteToggleShowsOnFavoritesAndIsSearchable() throws Exception {
        open("http://127.0.0.1/x");
        ChannelListFragment home = page(0);
        ChannelListFragment favorites = page(1);
        Await.until("no favourites", () -> "No favorites yet".equals(emptyText(favorites)));
        row(home, "Alpha News").findViewById(R.id.channel_favorite).performClick();
        row(home, "Kids 100%").findViewById(R.id.channel_favorite).performClick();
        // Favorites follow insertion order, not tap order: Kids 100% was stored before Alpha News.
        expect(favorites, "Kids 100%", "Alpha News");
        ViewPager pager = (ViewPager) main.findCachedViewById(R.id.main_pager);
        // The searches below are made while Favorites is the current page.
        pager.setCurrentItem(1);
        Await.until("Favorites page", () -> pager.getCurrentItem() == 1);
        search("news");
        expect(favorites, "Alpha News");
        search("");
        expect(favorites, "Kids 100%", "Alpha News");
        // Tapping the heart on Favorites removes the channel there too.
        row(favorites, "Kids 100%").findViewById(R.id.channel_favorite).performClick();
        expect(favorites, "Alpha News");
        // The flag is read from the channels table itself, not only from the screen.
        assertEquals("1", FilesScreenTest.query("SELECT favorite FROM channels WHERE id = 3"));
        // A page's view torn down and rebuilt (as the pager does) lists again, and its old list
        // collects no more: nothing is left running in the page's own scope.
        for (ChannelListFragment page : Arrays.asList(home, favorites)) {
            // commitNow runs the detach and the attach at once, destroying and rebuilding the
            // page's view as the pager would.
            page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
            page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
            // getCoroutineScope is the fragment's own lifecycle scope, not its view's, so counting
            // its Job's children catches any collector launched there.
            Job scope = LifecycleKt.getCoroutineScope(page.getLifecycle()).getCoroutineContext().get(Job.Key);
            assertEquals(0, SequencesKt.count(scope.getChildren()));
        }
        // The rebuilt Favorites page lists from the database again.
        expect(favorites, "Alpha News");
    }

    @Test
    public void channelTapPlaysItsUrlThroughTheInjectedFactory() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which getAddress reads back for the channel
        // url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request is recorded as its path and User-Agent, so the test can check which url
            // the player asked for and with which agent.
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            // The body's bytes are zeros; only the request matters to the test.
            byte[] body = new byte[188 * 20];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // All four channels get this url, so any row would do; Alpha News is the one tapped.
            open("http://127.0.0.1:" + server.getAddress().getPort() + "/live/7.ts");
            row(page(0), "Alpha News").performClick();
            // Robolectric records the started intent without launching it, so the test builds
            // PlayerActivity from that intent.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
            ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
            // The player fetches on other threads; CopyOnWriteArrayList lets the server thread add
            // entries while the test reads them.
            Await.until("stream request", () -> !requests.isEmpty());
            assertEquals("/live/7.ts IPTV Player", requests.get(0));
            // The player is torn down inside try, before finally stops the server it reads from.
            player.pause().stop().destroy();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void searchTextIsBoundAsAParameter() throws Exception {
        open("http://127.0.0.1/x");
        ChannelListFragment home = page(0);
        // A lone quote would break a query made by pasting text into SQL; here it just matches
        // Bob's Toons.
        search("'");
        expect(home, "Bob's Toons");
        search("100%");
        expect(home, "Kids 100%");
        // A query of only spaces lists every row, as an empty query does.
        search("   ");
        expect(home, DEFAULT.toArray(new String[0]));
    }

    /** The view mode a row's layout belongs to: grid rows are vertical, list rows horizontal, tiles frames. */
    static int rowMode(RecyclerView rv) {
        // -1 means no rows yet. 2 means a row that is not a LinearLayout. Otherwise a horizontal
        // row gives 1 and a vertical row gives 0.
        View first = rv.getChildAt(0);
        if (!(first instanceof LinearLayout)) return first == null ? -1 : 2;
        return ((LinearLayout) first).getOrientation() == LinearLayout.HORIZONTAL ? 1 : 0;
    }

    @Test
    public void viewItemsSwitchRowLayoutAndColumns() throws Exception {
        open("http://127.0.0.1/x");
        ChannelListFragment home = page(0);
        // Grid, mode 0, is the starting view mode.
        assertEquals(0, rowMode(home.getRecyclerView()));
        int[] items = {R.id.action_view_list, R.id.action_view_tile, R.id.action_view_grid};
        // The column width in dp expected after each item: list 0, tile 150, grid 100.
        int[] widths = {0, 150, 100};
        for (int i = 0; i < 3; i++) {
            menu(items[i]);
            // Picking list, tile and grid in turn gives modes 1, 2 and 0, matching rowMode's
            // numbers.
            int mode = (i + 1) % 3;
            Await.until("rows of mode " + mode, () -> rowMode(home.getRecyclerView()) == mode);
            assertEquals(mode, home.getAdapter().getViewMode());
            assertEquals(Coroutines.dpToPx(widths[i]), home.getRecyclerView().columnWidth);
            assertTrue(((Toolbar) main.findViewById(R.id.mainToolbar)).getMenu().findItem(items[i]).isChecked());
        }
        // Detached from its window and attached again, as in a pager, the grid still fits its columns.
        AutofitRecyclerView rv = home.getRecyclerView();
        ViewGroup parent = (ViewGroup) rv.getParent();
        int index = parent.indexOfChild(rv);
        parent.removeView(rv);
        parent.addView(rv, index);
        // Measured at exactly 1000 px wide, the span count must be 1000 divided by the column
        // width, rounded down. Example: a 250 px column gives 4 spans.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        assertEquals(1000 / rv.columnWidth, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Removing and re-adding the view requests a layout; waiting until none is pending checks
        // that the reattached list settles.
        Await.until("layout after reattach", () -> !rv.isLayoutRequested());
    }
}
