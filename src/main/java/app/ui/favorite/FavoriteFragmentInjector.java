/*
 * Lets the generated component inject a FavoriteFragment's dependencies.
 */
package app.ui.favorite;

public interface FavoriteFragmentInjector {
    void inject(FavoriteFragment fragment);
}
