package app.main;

import androidx.viewpager.widget.ViewPager;

/**
 * Empty defaults let subclasses override only the callback they need.
 */
public abstract class PageChangeListener implements ViewPager.i_2 {
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void b(int state) {}
}
