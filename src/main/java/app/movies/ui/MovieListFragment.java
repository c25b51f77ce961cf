/*
 * Paged movie list screen. setupList creates the row adapter, attaches the empty-state handler,
 * and feeds it PagingData from a Pager whose MoviePagingSource reads through the
 * XtreamFragmentViewModel for the list argument. The view model is resolved lazily from this
 * fragment's own store through ViewModelStoreProvider, and the paging stream is cached in the view
 * model's scope.
 */
package app.movies.ui;

import app.paging.PagingAdapter;
import app.ui.base.BaseListFragment;
import app.ui.base.MoviePagingSource;

import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.data.model.XtreamMovie;
import com.zalratec.iptv.xtream.ui.base.XtreamFragmentViewModel;

import androidx.paging.PagingLiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Reflection;

import app.movies.ui.MovieDiffCallback;

public final class MovieListFragment extends BaseMovieFragment {

  public static final int defaultIndex = 0;

  public final kotlin.Lazy viewModel;
  public PagingAdapter<XtreamMovie> movieAdapter;

  public MovieListFragment() {
    // The view model is created or fetched on the first getValue; the null factory argument leaves
    // the choice to the default factory, which BaseMovieFragment supplies.
    viewModel =
        androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(XtreamFragmentViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)),
            null);
  }

  @Override
  public void setupList() {
    MovieDiffCallback contentsTheSame = MovieDiffCallback.areContentsTheSame;
    MovieDiffCallback itemsTheSame = MovieDiffCallback.areItemsTheSame;
    MovieItemBinder movieItemBinder = new MovieItemBinder(this);

    movieAdapter = (new PagingAdapter<>(itemsTheSame, contentsTheSame, R.layout.movie_item_layout, movieItemBinder));
    setupRecycler(movieAdapter, 150);
    // Added after the adapter is assigned, so LoadStateHandler never sees it unset.
    movieAdapter.addLoadStateListener(new LoadStateHandler(this));

    XtreamFragmentViewModel xtreamFragmentViewModel = (XtreamFragmentViewModel)viewModel.getValue();
    int listArgument = getListArgument();
    // PagingConfig(10, 10, false) means page size 10, prefetch distance 10 and placeholders off.
    PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<>(new PagingConfig(10, 10, false), new MoviePagingSource(xtreamFragmentViewModel, listArgument))), androidx.lifecycle.ViewModelKt.getViewModelScope(xtreamFragmentViewModel))
        .observe(getViewLifecycleOwner(), new Observer() {
          @Override
          public void onChanged(Object data) {
            PagingData pagingData = (PagingData)data;
            Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
            // Submitting against the view lifecycle ties collection to the current view, so pages
            // stop flowing to a destroyed view.
            movieAdapter.submitData(lifecycle, pagingData);
          }
        });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void clearFindViewByIdCache() {
  }
}
