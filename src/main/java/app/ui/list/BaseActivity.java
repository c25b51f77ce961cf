/*
 * Keeps a view-id cache that findCachedViewById fills and both setContentView overloads empty, so
 * lookups always refer to the current content.
 */
package app.ui.list;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * Base of the app's activities: findCachedViewById looks a view up once and keeps it, as the
 * Kotlin synthetic view accessors did.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    /** The view with this id in the content view, looked up once; null when there is none. */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // Misses are not cached, so a view added later is still found.
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Cleared before the new content replaces the old views, which the cache would otherwise
        // keep returning.
        viewCache.clear();
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        viewCache.clear();
        super.setContentView(view);
    }
}
