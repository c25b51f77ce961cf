/*
 * Gives the activity a lazily built Hilt component, injects MainActivity's fields from it early in
 * creation, and supplies the ViewModel factory. The component manager is created once under a lock
 * and reused by every later call.
 */
package app.main;

import android.os.Bundle;

import app.util.Coroutines;
import app.ui.list.BaseActivity;

import com.zalratec.iptv.ui.main.MainActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * volatile so that the double-checked creation in generatedComponent() publishes a fully built instance.
     */
    public volatile ActivityComponentManager componentCache;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new ActivityComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) generatedComponent())
            .inject((MainActivity) this);
        // Injection must come before super.onCreate so fields are ready when fragments are
        // restored during it; the cast means only MainActivity may extend this class.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = Coroutines.getActivityFactory(this);
        // Falls back to the inherited factory when Coroutines supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
