/*
 * Builds the main screen in onCreate in a fixed order: night mode from the preferences, then
 * layout and toolbar, the pager tied to the bottom bar, and the drawer. The pager and the bottom
 * bar each report to a listener holding the activity, and one drawer click listener is shared by
 * the drawer and the theme switch. The view model's categories and status LiveData are observed,
 * and the banner is loaded last.
 */
package com.zalratec.iptv.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.SwitchDrawerItem;
import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.ui.account.AccountsActivity;

import app.main.DrawerItemsObserver;
import app.main.DrawerMenu;
import app.main.InjectableActivity;
import app.main.MainDrawerClickListener;
import app.main.MainNavigationListener;
import app.main.MainPagerAdapter;
import app.main.SpaceNavigationListener;
import app.main.ThemeSwitchListener;
import app.main.ToolbarSubtitleObserver;
import app.util.BannerAdHolder;

/**
 * The main screen: the Home and Favorites pages, the bottom bar, and the drawer with the playlist
 * files and the theme switch.
 */
public final class MainActivity extends InjectableActivity {
    public SharedPreferences preferences;
    public e.i.a.m_2 gdprSetup;
    public BannerAdHolder bannerAd;
    public final DrawerMenu drawerMenu = new DrawerMenu();
    public MainViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A false value changes nothing, so the mode is never switched back to day here.
        boolean night = preferences.getBoolean("app_pref_theme", false);
        // The default mode is process-wide, so after the first switch later onCreate calls skip
        // the call.
        if (night && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findCachedViewById(R.id.mainToolbar);
        // The toolbar becomes the action bar that onCreateOptionsMenu fills, and the drawer below
        // is attached to the same toolbar.
        setSupportActionBar(toolbar);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        ViewPager pager = (ViewPager) findCachedViewById(R.id.main_pager);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new SpaceNavigationListener(this));

        SpaceNavigationView navigation = (SpaceNavigationView) findCachedViewById(R.id.spaceNavigation);
        // Given the saved state so the bar can restore itself after recreation; Home is added
        // first, then Favorites.
        navigation.initWithSaveInstanceState(savedInstanceState);
        navigation.addSpaceItem(new SpaceItem("Home", R.drawable.ic_baseline_tv_off_24));
        navigation.addSpaceItem(new SpaceItem("Favorites", R.drawable.icon_no_fav));
        navigation.setSpaceOnClickListener(new MainNavigationListener(this));

        Iconics.init(getApplicationContext());
        // This one instance handles drawer clicks and is also handed to the theme switch listener.
        MainDrawerClickListener clickListener = new MainDrawerClickListener(this);
        SwitchDrawerItem themeSwitch = new SwitchDrawerItem()
                .withName(R.string.dark_theme)
                .withChecked(night)
                .withOnCheckedChangeListener(new ThemeSwitchListener(toolbar, savedInstanceState, this, clickListener));
        // Not selectable, so toggling the switch does not mark it as the drawer's selected item.
        themeSwitch.setSelectable(false);
        // Kept in drawerMenu so code outside onCreate can reach the drawer; the theme switch is a
        // sticky item, outside the scrolling list.
        drawerMenu.drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withSavedInstance(savedInstanceState)
                .withOnDrawerItemClickListener(clickListener)
                .addStickyDrawerItems(themeSwitch)
                .build();

        // Both observers are bound to this activity's lifecycle, so they get values only while it
        // is started and are removed on destroy.
        viewModel.categories.observe(this, new DrawerItemsObserver<>(this));
        viewModel.status.observe(this, new ToolbarSubtitleObserver<>(this));
        bannerAd.load();
    }

    public void showProgress(boolean show) {
        findCachedViewById(R.id.mainProgress).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the accounts item is handled here and consumed with true; any other item goes to
        // the superclass.
        if (item.getItemId() == R.id.action_accounts) {
            startActivity(new Intent(this, AccountsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
