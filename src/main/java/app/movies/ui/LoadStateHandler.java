/*
 * Load-state listener for the movie list: on each paging load-state change it shows a "No Movies"
 * message when the adapter holds no items and hides the message otherwise.
 */
package app.movies.ui;

import app.ui.base.BaseListFragment;

import androidx.paging.PagingDataAdapter;
import androidx.paging.CombinedLoadStates;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadStateHandler extends Lambda implements kotlin.jvm.functions.Function1 {


  public final MovieListFragment fragment;

  public LoadStateHandler(final MovieListFragment fragment)  {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object o) {
    Intrinsics.checkNotNullParameter((CombinedLoadStates)o, "it");
    PagingDataAdapter movieAdapter = fragment.movieAdapter;
    if (movieAdapter == null) {
      // Reached only if setupList has not assigned the adapter yet; this call throws, so the throw
      // below is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    } else {
      if (movieAdapter.getItemCount() == 0) {
        fragment.showMessage("No Movies");
      } else {
        fragment.hideMessage();
      }

      return kotlin.Unit.INSTANCE;
    }
  }


}
