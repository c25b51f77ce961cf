package app.movies.ui;

import app.ui.base.BaseListFragment;

import g.a.a1;
import g.a.o_2;

import n.q.c.k_2;
import n.q.c.l_2;

public final class LoadStateHandler extends l_2 implements n.q.b.l_2 {


  public final MovieListFragment fragment;

  public LoadStateHandler(final MovieListFragment fragment)  {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object k(final Object o) {
    // Runs on every load state change, but the decision rests only on the item count.
    k_2.e((o_2)o, "it");
    a1 movieAdapter = fragment.movieAdapter;
    // Fails when setupList has not assigned the adapter.
    if (movieAdapter == null) {
      k_2.k("adapter");
      throw null;
    } else {
      // An empty adapter shows "No Movies". Any item hides the message.
      if (movieAdapter.a() == 0) {
        BaseListFragment.showMessage$default(fragment, "No Movies", 0, 2, null);
      } else {
        fragment.hideMessage();
      }

      return n.k_2.a;
    }
  }


}
