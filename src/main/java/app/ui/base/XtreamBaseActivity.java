/*
 * Extends BaseActivity with a lazily built Hilt ActivityComponentManager and a view model factory
 * lookup. generatedComponent builds the manager on its first call and then asks it for the
 * component. getDefaultViewModelProviderFactory prefers the Hilt factory.
 */
package app.ui.base;

import androidx.lifecycle.ViewModelProvider;

import app.ui.list.BaseActivity;
import app.util.Coroutines;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the Xtream account screens and the player: gives them the activity component (for their injection and
 * for the Hilt fragments they host) and the view model factory keyed in the app component.
 */
public abstract class XtreamBaseActivity extends BaseActivity implements GeneratedComponentManager {

  private final Object componentLock = new Object();
  private volatile ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and the lock make concurrent first calls build a
    // single manager, and later calls skip the lock.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = Coroutines.getActivityFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
