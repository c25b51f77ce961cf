/*
 * Lets the generated component inject a HomeFragment's dependencies.
 */
package app.home.tags;

public interface HomeFragmentInjector {
    void inject(HomeFragment homeFragment);
}
