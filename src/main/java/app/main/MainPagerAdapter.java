/*
 * Supplies the two main pages, home then favourites, to the main ViewPager, in the order the
 * bottom navigation indexes them. Both fragments are created with the adapter and handed back by
 * getItem. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while the
 * others stay started.
 */
package app.main;

import androidx.fragment.app.Fragment;

import app.ui.favorite.FavoriteFragment;
import app.home.tags.HomeFragment;
import app.ui.list.BaseListFragment;
import app.ui.list.ChannelListBase;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<BaseListFragment> fragments;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new FavoriteFragment());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page is a BaseListFragment and supplies its own title.
        if (fragments.get(position) instanceof BaseListFragment) {
            return fragments.get(position).getTitle();
        } else {
            return null;
        }
    }
}
