/*
 * Routes bottom-bar taps for MainActivity. Item indexes are used directly as pager page indexes,
 * so the bar's item order must match MainPagerAdapter's page order; reselecting an item does
 * nothing.
 */
package app.main;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.main.MainActivity;
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

/**
 * Page items switch the pager, and onCentreButtonClick() opens ObvoNixActivity.
 */
public final class MainNavigationListener implements com.luseen.spacenavigation.SpaceOnClickListener {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemReselected(int itemIndex, String itemName) {
    }

    @Override
    public void onCentreButtonClick() {
        Context context = activity;
        context.startActivity(new Intent(context, ObvoNixActivity.class));
    }

    @Override
    public void onItemClick(int itemIndex, String itemName) {
        // Negative indexes are ignored rather than passed to the pager.
        if (itemIndex >= 0) {
            ViewPager pager = (ViewPager) activity.findCachedViewById(R.id.main_pager);
            pager.setCurrentItem(itemIndex);
        }
    }

}
