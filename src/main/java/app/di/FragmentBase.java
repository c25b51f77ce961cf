/*
 * Connects Hilt's fragment entry point and three fragment injector interfaces to the abstract
 * methods a concrete fragment component implements, without holding state. HomeFragment,
 * FavoriteFragment and MovieListFragment are injected through inject overloads that forward to
 * their injectXxx methods. EpisodesFragment and MovieDetailsFragment have only abstract inject
 * methods, with no overload here.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import app.home.tags.HomeFragment;
import app.home.tags.HomeFragmentInjector;
import app.movies.details.MovieDetailsFragment;
import app.movies.ui.MovieListFragment;
import app.movies.ui.MovieListInjector;
import app.ui.favorite.FavoriteFragment;
import app.ui.favorite.FavoriteFragmentInjector;
import ui.episodes.EpisodesFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

/**
 * The fragment component's base. DefaultViewModelFactories reaches it for the fragment's default
 * view model factory; the fragment bases reach it through the injector interfaces, each bridged
 * to AppComponent's injectXxx method.
 */
public abstract class FragmentBase implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        HomeFragmentInjector, FavoriteFragmentInjector, MovieListInjector {

    public abstract void injectHomeFragment(HomeFragment homeFragment);

    public abstract void injectEpisodes(EpisodesFragment episodesFragment);

    public abstract void injectMovieList(MovieListFragment movieListFragment);

    public abstract void injectMovieDetails(MovieDetailsFragment movieDetailsFragment);

    public abstract void injectFavorite(FavoriteFragment favoriteFragment);

    public abstract Set<ViewModelProvider.Factory> getViewModelFactories();

    @Override
    public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
        // As in the activity base, the set goes out as an unmodifiable view: Hilt's factory lookup
        // can read it but not change it, and no copy is made.
        return Collections.<ViewModelProvider.Factory>unmodifiableSet(getViewModelFactories());
    }

    /**
     * Overloads resolve by static type, so a caller holding only a HomeFragmentInjector reaches
     * injectHomeFragment without knowing this class.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(FavoriteFragment fragment) {
        injectFavorite(fragment);
    }

    @Override
    public void inject(MovieListFragment fragment) {
        injectMovieList(fragment);
    }
}
