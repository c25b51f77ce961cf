package app.movies.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseListFragment;
import app.util.Coroutines;

import g.r.r0;

/**
 * Base of the movie list fragment. Injection runs once, on the first attach that finds no context
 * wrapper; the cast in injectIfNecessary means only MovieListFragment may extend it.
 */
public abstract class BaseMovieFragment extends BaseListFragment implements k.a.b.b {

  public ContextWrapper contextWrapper;
  public final Object componentLock;
  public volatile k.a.a.c.c.e_2 componentManager;

  public BaseMovieFragment() {
    componentLock = new Object();
  }

  @Override
  public void L(Activity activity) {
    K = true;
    final ContextWrapper contextWrapper = this.contextWrapper;
    boolean sameContext = true;
    // A repeat attach must come from the same activity as the first, or the state check below
    // fails.
    if (contextWrapper != null && k.a.a.c.c.e_2.b(contextWrapper) != activity) {
      sameContext = false;
    }

    Coroutines.checkState(
        sameContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNecessary();
  }

  @Override
  public final Object g() {
    // Double-checked creation: the volatile field lets later reads skip the lock, and the lock
    // keeps a single instance.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new k.a.a.c.c.e_2(this);
        }
      }
    }
    return this.componentManager.g();
  }

  public final void injectIfNecessary() {
    if (this.contextWrapper == null) {
      // Setting the wrapper before injecting makes later attach calls skip injection.
      this.contextWrapper = new k.a.a.c.c.f(super.l(), this);
      ((MovieListInjector) g()).inject((MovieListFragment) this);
    }
  }

  @Override
  public LayoutInflater X(final Bundle bundle) {
    final LayoutInflater inflater = t();
    return LayoutInflater.from(new k.a.a.c.c.f(inflater, this));
  }

  @Override
  public Context l() {
    // Null until injectIfNecessary has run.
    return this.contextWrapper;
  }

  @Override
  public void M(final Context context) {
    super.M(context);
    this.injectIfNecessary();
  }

  @Override
  public r0.b m() {
    // Prefers the factory from Coroutines and falls back to the superclass one when it returns
    // null.
    final r0.b factory = Coroutines.getFragmentFactory(this);
    return (factory != null) ? factory : super.m();
  }
}
