/*
 * Serves a fixed list of fragments to a ViewPager, one per page, with titles read from the public
 * titles list.
 */
package app.seasons;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per season fragment. The tab titles are filled in by the caller, one per page, in page
 * order.
 */
public final class SeasonsPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

  public final List<String> titles = new ArrayList<>();
  private final ArrayList<T> fragments;

  public SeasonsPagerAdapter(ArrayList<T> fragments, FragmentManager fragmentManager) {
    // Only the current page's fragment is resumed; the others stay at most started.
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // A page without a title entry gets null instead of an index error.
    return position < titles.size() ? titles.get(position) : null;
  }
}
