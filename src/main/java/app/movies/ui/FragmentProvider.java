package app.movies.ui;

import androidx.fragment.app.Fragment;

import n.q.c.l_2;

/**
 * Returns the fragment it was built with as the owner for ViewModelStoreProvider.
 */
public final class FragmentProvider extends l_2 implements n.q.b.a {

  public final Fragment fragment;

  public FragmentProvider(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object b() {
    return this.fragment;
  }
}
