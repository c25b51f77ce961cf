/*
 * Rebuilds the drawer from each list the observed LiveData emits by launching DrawerItemsTask with
 * the activity's drawer menu.
 */
package app.main;

import app.util.Coroutines;

import com.zalratec.iptv.ui.main.MainActivity;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.GlobalScope;

import java.util.List;

public final class DrawerItemsObserver<T> implements Observer {
    public final MainActivity activity;

    public DrawerItemsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        List t = (List) value;
        // Null emissions are skipped; the task runs in GlobalScope, which the activity's lifecycle
        // does not cancel.
        if (t != null) {
            DrawerMenu drawerMenu = activity.drawerMenu;
            Coroutines.launch(GlobalScope.INSTANCE, new DrawerItemsTask(drawerMenu, t, null));
        }
    }
}
