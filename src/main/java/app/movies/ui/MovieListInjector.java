/*
 * Injection entry point that BaseMovieFragment calls once per fragment instance.
 */
package app.movies.ui;

public interface MovieListInjector {
  public abstract void inject(MovieListFragment fragment);
}
