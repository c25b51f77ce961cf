package app.movies.details;

import androidx.fragment.app.Fragment;

/**
 * The movie details screen as the app component knows it: a fragment it can inject
 * (AppComponent.injectMovieDetails). No screen shows it yet.
 */
public class MovieDetailsFragment extends Fragment {
}
