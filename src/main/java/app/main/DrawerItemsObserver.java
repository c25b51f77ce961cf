package app.main;

import app.di.Coroutines;

import com.zalratec.iptv.ui.main.MainActivity;

import g.r.g0;

import i.a.d1;

import java.util.List;

/**
 * Rebuilds the drawer items in a coroutine whenever a list arrives.
 */
public final class DrawerItemsObserver<T> implements g0 {
    public final MainActivity activity;

    public DrawerItemsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        List t = (List) value;
        // Null updates are skipped, so the drawer keeps its current items.
        if (t != null) {
            DrawerMenu drawerMenu = activity.drawerMenu;
            Coroutines.launch(d1.g, null, null, new DrawerItemsTask(drawerMenu, t, null), 3, null);
        }
    }
}
