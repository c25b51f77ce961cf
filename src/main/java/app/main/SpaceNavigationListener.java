/*
 * Keeps the space navigation's highlighted item in step with the main pager, so a swipe to page n
 * selects item n.
 */
package app.main;

import com.luseen.spacenavigation.SpaceNavigationView;
import com.zalratec.iptv.R;
import com.zalratec.iptv.ui.main.MainActivity;

public final class SpaceNavigationListener extends PageChangeListener {

    public final MainActivity activity;

    public SpaceNavigationListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        SpaceNavigationView navigationView = (SpaceNavigationView) activity.findCachedViewById(R.id.spaceNavigation);
        // Positions from -1 through spaceItems.size() inclusive are accepted; anything else throws
        // before the view changes.
        if (position < -1 || position > navigationView.spaceItems.size()) {
            throw new ArrayIndexOutOfBoundsException("Please be more careful, we do't have such item : " + position);
        }
        // For a bar with two items, positions -1, 0, 1 and 2 reach this call; 3 has already
        // thrown.
        navigationView.updateSpaceItems(position);
    }
}
