package app.movies.ui;

import app.paging.PagingAdapter;
import app.ui.base.BaseListFragment;
import app.ui.base.MoviePagingSource;

import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.data.model.XtreamMovie;
import com.zalratec.iptv.xtream.ui.base.XtreamFragmentViewModel;

import g.a.d1;
import g.a.x0;
import g.a.y0;
import g.a.z0;
import g.r.g0;
import g.r.x;

import n.q.c.u;

import unnamed.MovieDiffCallback;

public final class MovieListFragment extends BaseMovieFragment {

  public static final int defaultIndex = 0;

  public final n.c viewModel;
  public PagingAdapter<XtreamMovie> movieAdapter;

  public MovieListFragment() {
    // The store comes from this fragment through FragmentProvider, so the view model is scoped to
    // this fragment.
    viewModel =
        g.j.b.f.q(
            this,
            u.a(XtreamFragmentViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)),
            null);
  }

  @Override
  public void setupList() {
    MovieDiffCallback moviediffcallback = MovieDiffCallback.areContentsTheSame;
    MovieDiffCallback moviediffcallback1 = MovieDiffCallback.areItemsTheSame;
    MovieItemBinder movieItemBinder = new MovieItemBinder(this);

    // Items-the-same callback goes first and contents-the-same second.
    movieAdapter = (new PagingAdapter<>(moviediffcallback1, moviediffcallback, R.layout.movie_item_layout, movieItemBinder));
    BaseListFragment.setupRecycler$default(this, movieAdapter, 150, null, 4, null);
    // Registered only after the adapter is assigned, because the handler reads the adapter field.
    movieAdapter.o(new LoadStateHandler(this));

    XtreamFragmentViewModel xtreamFragmentViewModel = (XtreamFragmentViewModel)viewModel.getValue();
    // The fragment's integer list argument, handed to the paging source.
    int listArgument = ((Number) listArgumentDelegate.a(this, BaseListFragment.$$delegatedProperties[0])).intValue();
    d1.a(d1.b(new x0<>(new y0(10, 0, false, 0, 0, 0, 58), null, null, new MoviePagingSource(xtreamFragmentViewModel, listArgument), 6)), g.j.b.f.A(xtreamFragmentViewModel))
        .f(this, new g0() {
          @Override
          public void a(Object data) {
            z0 pagingData = (z0)data;
            x lifecycle = W;
            // Each new paging data set replaces what the adapter shows.
            movieAdapter.r(lifecycle, pagingData);
          }
        });

  }

  @Override
  public void V() {
    super.V();
  }

  @Override
  public void clearFindViewByIdCache() {
  }
}
