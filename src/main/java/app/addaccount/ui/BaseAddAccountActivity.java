/*
 * Hilt base for AddAccountActivity. It lazily creates one ActivityComponentManager, supplies a
 * view-model factory, and injects the activity's fields in onCreate before the superclass runs.
 */
package app.addaccount.ui;

import android.os.Bundle;

import app.util.Coroutines;

import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;

import app.ui.list.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAddAccountActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  public final Object componentLock;
  public volatile ActivityComponentManager componentManager;

  public BaseAddAccountActivity() {
    this.componentLock = new Object();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field plus the lock make sure only one manager is
    // created even when several threads ask at once.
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
    final ViewModelProvider.Factory factory = Coroutines.getActivityFactory(this);
    // Falls back to the superclass default factory when Coroutines.getActivityFactory returns
    // null.
    return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(final Bundle bundle) {
    ((AddAccountInjector)generatedComponent()).inject((AddAccountActivity)this);
    // Injection runs first so injected fields are already set when BaseActivity.onCreate executes.
    super.onCreate(bundle);
  }
}
