/*
 * Hilt base for the file list screen. It lazily builds the activity component, injects
 * ObvoNixActivity before the superclass onCreate, and supplies a view model factory. The Hilt
 * factory is used when one exists, else the default one.
 */
package app.obvonix;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.util.Coroutines;
import app.ui.list.BaseActivity;

import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ObvoNixBaseActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile plus the lock gives double-checked creation: exactly one ActivityComponentManager
     * even if several threads ask at once.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only ObvoNixActivity may extend this class; any other subclass fails this cast.
        ObvoNixActivity activity = (ObvoNixActivity) this;
        ((ActivityInjector) generatedComponent()).inject(activity);
        // Injection runs first so injected fields are set before any superclass setup uses them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when no Hilt factory is returned.
        ViewModelProvider.Factory factory = Coroutines.getActivityFactory(this);
        if (factory != null) {
            return factory;
        } else{
            return super.getDefaultViewModelProviderFactory();
        }
    }
}
