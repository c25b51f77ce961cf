/*
 * Zero-argument function that returns the fragment it was built with; FavoriteFragment uses it as
 * the owner whose ViewModelStore is read.
 */
package app.ui.favorite;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;
    public FragmentOwnerProvider(Fragment fragment) { super(0); this.fragment = fragment; }

    @NonNull
    @Override
    public Fragment invoke() {
        return fragment;
    }
}
