/*
 * Gives ValleVoActivity its dependency-injection component. The component manager is built once,
 * on first use. The activity is injected before the superclass onCreate runs, and view models come
 * from an activity factory when one is available.
 */
package app.vallevo.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.list.BaseActivity;
import app.util.Coroutines;

import com.zalratec.iptv.xtream.ui.vallevo.ValleVoActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ValleVoBaseActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    // The component manager is created lazily with double-checked locking.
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
        ((ValleVoInjector) generatedComponent()).inject((ValleVoActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // When this returns null, the framework's default factory is used instead.
        ViewModelProvider.Factory factory = Coroutines.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
