/*
 * Hilt base for MovieListFragment. On attach it wraps the host context in a FragmentContextWrapper
 * and injects the fragment once, from a lazily built FragmentComponentManager. The stored wrapper
 * doubles as the already-injected flag and is what getContext returns. Layout inflaters are
 * wrapped the same way so inflated views see the fragment's component, and a Hilt view-model
 * factory is supplied when one is available.
 */
package app.movies.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseListFragment;
import app.util.Coroutines;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMovieFragment extends BaseListFragment implements GeneratedComponentManager<Object> {

  /**
   * Null until the first attach; non-null means injection has already run.
   */
  public ContextWrapper contextWrapper;
  public final Object componentLock;
  public volatile FragmentComponentManager componentManager;

  public BaseMovieFragment() {
    componentLock = new Object();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    boolean sameContext = true;
    // A repeated attach passes only when the stored wrapper resolves to the same activity; a
    // fragment kept across a new activity fails the check.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
      sameContext = false;
    }

    Coroutines.checkState(
        sameContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Both onAttach overloads call injectIfNecessary, and its null check keeps injection to at
    // most once per instance.
    injectIfNecessary();
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final void injectIfNecessary() {
    if (this.contextWrapper == null) {
      // Uses super.getContext() because this class's getContext returns the wrapper, which is
      // still null at this point.
      this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      ((MovieListInjector) generatedComponent()).inject((MovieListFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Wraps the inflater's context so views inflated for this fragment resolve to its component.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, since the wrapper is only created in
    // injectIfNecessary.
    return this.contextWrapper;
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    this.injectIfNecessary();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final ViewModelProvider.Factory factory = Coroutines.getFragmentFactory(this);
    return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
  }
}
