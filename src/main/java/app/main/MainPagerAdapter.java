package app.main;

import androidx.fragment.app.Fragment;

import app.ui.favorite.FavoriteFragment;
import app.home.tags.HomeFragment;
import app.ui.list.BaseListFragment;
import app.ui.list.ChannelListBase;

import g.o.b.r;
import g.o.b.w;

import java.util.ArrayList;

/**
 * Two fixed pages, home then favorites; the page index equals the list index.
 */
public final class MainPagerAdapter extends w {
    public ArrayList<BaseListFragment> fragments;

    public MainPagerAdapter(r fm) {
        super(fm, 1);
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new FavoriteFragment());
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment k(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence d(int position) {
        // Only ChannelListBase pages supply a title; other pages get none.
        if (fragments.get(position) instanceof ChannelListBase) {
            return fragments.get(position).getTitle();
        } else {
            return null;
        }
    }
}
