/*
 * Exercises the main screen and the app under Robolectric: bottom-bar and pager sync, the bar
 * listener's position bounds, the drawer's playlist entries and their effect on the toolbar, the
 * theme switch with its stored preference, and the low-memory hook. Files are inserted straight
 * through the ChannelDao before or after launch, so the drawer has to pick them up from the
 * database. launch() idles the main looper so work posted during setup has run before a test looks
 * at the screen.
 */
package com.zalratec.iptv.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SwitchDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.zalratec.iptv.App;
import com.zalratec.iptv.Await;
import com.zalratec.iptv.R;
import com.zalratec.iptv.data.entities.IpTvFile;
import com.zalratec.iptv.ui.main.MainActivity;
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;
import com.zalratec.iptv.xtream.ui.account.AccountsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.di.AppComponent;
import app.iptv.core.dao.ChannelDao;
import app.main.SpaceNavigationListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static ChannelDao dao() {
        // Takes the DAO from the application's generated component, so test rows land in the
        // database the app reads.
        return ((AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent()).channelDao();
    }

    private static void storeFile(String title) throws InterruptedException {
        IpTvFile file = new IpTvFile(0, title, "/tmp/" + title, "1 Jan 2026", "1 Jan 2026", false);
        // insertFile is a Kotlin suspend function, so it is called with the continuation inside
        // runBlocking on the IO dispatcher, which returns only once the row is stored.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> dao().insertFile(file, cont));
    }

    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** The playlist file entries of the drawer: "add new file" and the divider come first. */
    private static int fileEntries(Drawer drawer) {
        int count = 0;
        for (IDrawerItem<?> item : drawer.getDrawerItems()) {
            // Entries with a negative identifier, such as "add new file" and the divider, are not
            // counted.
            if (item.getIdentifier() >= 0) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void pagesFollowTheBottomBarAndTheCentreButtonOpensTheFilesScreen() {
        MainActivity main = launch();
        ViewPager pager = (ViewPager) main.findCachedViewById(R.id.main_pager);
        SpaceNavigationView bar = (SpaceNavigationView) main.findCachedViewById(R.id.spaceNavigation);

        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        bar.findViewsWithText(found, "Favorites", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Tapping Favorites moves the pager to page 1, and moving the pager back to 0 moves the
        // bar too, so the link runs both ways.
        found.get(0).performClick();
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0);
        assertEquals(0, bar.getCurrentItem());

        found.clear();
        bar.findViewsWithText(found, "+", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The centre "+" button starts ObvoNixActivity instead of selecting a page.
        found.get(0).performClick();
        assertEquals(ObvoNixActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_accounts);
        assertEquals(AccountsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void barPositionsPastTheItemsAreRefused() {
        MainActivity main = launch();
        SpaceNavigationListener listener = new SpaceNavigationListener(main);
        // Positions -1 and 2 return without throwing; only 3 must raise
        // ArrayIndexOutOfBoundsException.
        listener.onPageSelected(-1);
        listener.onPageSelected(2);
        try {
            listener.onPageSelected(3);
            fail("position 3 of 2 items accepted");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void pickingADrawerFileMakesItCurrentAndNamesTheToolbar() throws Exception {
        storeFile("news.m3u");
        storeFile("sports.m3u");
        MainActivity main = launch();
        Drawer drawer = main.drawerMenu.drawer;
        // The drawer fills from the database after launch, so the two stored files are polled for.
        Await.until("two drawer files", () -> fileEntries(drawer) == 2);

        IDrawerItem<?> addFile = drawer.getDrawerItems().get(0);
        // Item 0 is the "add new file" entry and starts ObvoNixActivity.
        drawer.getOnDrawerItemClickListener().onItemClick(null, 0, addFile);
        assertEquals(ObvoNixActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        IDrawerItem<?> picked = null;
        for (IDrawerItem<?> item : drawer.getDrawerItems()) {
            if (item instanceof PrimaryDrawerItem
                    && "sports.m3u".equals(String.valueOf(((PrimaryDrawerItem) item).getName().getText()))) {
                picked = item;
            }
        }
        // The item's own adapter position is passed, as a real click would pass it.
        drawer.getOnDrawerItemClickListener().onItemClick(null, drawer.getPosition(picked), picked);
        Toolbar toolbar = (Toolbar) main.findCachedViewById(R.id.mainToolbar);
        // Picking a file sets the toolbar subtitle to its title and leaves the progress view
        // hidden once loading ends.
        Await.until("subtitle", () -> "sports.m3u".contentEquals(String.valueOf(toolbar.getSubtitle())));
        assertEquals(View.GONE, main.findCachedViewById(R.id.mainProgress).getVisibility());

        // a new file rebuilds the drawer: each file once
        storeFile("movies.m3u");
        Await.until("three drawer files", () -> fileEntries(drawer) == 3);
        // After another second of idling the count must still be 3, so later rebuilds add no
        // duplicate entries.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(3, fileEntries(drawer));
    }

    @Test
    public void themeSwitchStoresAndAppliesNightMode() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SwitchDrawerItem themeSwitch = themeSwitch(controller.get().drawerMenu.drawer);
        assertFalse(themeSwitch.isChecked());
        // Robolectric cannot recreate a live activity into night mode: the switch acts on a closed screen
        shadowOf(android.os.Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        themeSwitch.getOnCheckedChangeListener().onCheckedChanged(themeSwitch, null, true);

        // Turning the switch on stores true under app_pref_theme in the app_pref preferences and
        // sets the process-wide default night mode to YES; turning it off sets NO.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", 0);
        assertTrue(prefs.getBoolean("app_pref_theme", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        themeSwitch.getOnCheckedChangeListener().onCheckedChanged(themeSwitch, null, false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // commit writes at once, so the reopened activity reads the stored true and shows the
        // switch checked.
        prefs.edit().putBoolean("app_pref_theme", true).commit();
        ActivityController<MainActivity> reopened = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(themeSwitch(reopened.get().drawerMenu.drawer).isChecked());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        reopened.pause().stop().destroy();
        // The default night mode is static for the whole process, so it is reset to follow the
        // system to keep later tests from starting in a forced mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static SwitchDrawerItem themeSwitch(Drawer drawer) {
        // The builder and its sticky items are Kotlin internal members, reached from Java through
        // their module-mangled names; the theme switch is the first sticky item.
        List<IDrawerItem<?>> sticky = drawer.getDrawerBuilder$materialdrawer().getMStickyDrawerItems$materialdrawer();
        return (SwitchDrawerItem) sticky.get(0);
    }

    @Test
    public void lowMemoryClearsGlidesMemoryCaches() {
        App app = (App) RuntimeEnvironment.getApplication();
        LruBitmapPool pool = (LruBitmapPool) Glide.get(app).getBitmapPool();
        // A 64 by 64 ARGB_8888 bitmap is given to Glide's bitmap pool so the pool is non-empty
        // before the low-memory call.
        pool.put(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        assertTrue(pool.getCurrentSize() > 0);
        // onLowMemory must empty the pool completely.
        app.onLowMemory();
        assertEquals(0, pool.getCurrentSize());
    }
}
