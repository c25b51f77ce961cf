package app.main;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.main.MainActivity;
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

/**
 * Page items switch the pager, and b() opens ObvoNixActivity.
 */
public final class MainNavigationListener implements e.h.a.j_2 {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(int itemIndex, String itemName) {
    }

    @Override
    public void b() {
        Context context = activity;
        context.startActivity(new Intent(context, ObvoNixActivity.class));
    }

    @Override
    public void a(int itemIndex, String itemName) {
        // Negative indexes are ignored, so the current page stays.
        if (itemIndex >= 0) {
            ViewPager pager = (ViewPager) activity.findCachedViewById(R.id.main_pager);
            pager.setCurrentItem(itemIndex);
        }
    }

}
