/*
 * Zero-argument function that returns the fragment given at construction; MovieListFragment uses
 * it as the owner source for its view-model store.
 */
package app.movies.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {

  public final Fragment fragment;

  public FragmentProvider(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return this.fragment;
  }
}
