/*
 * Callback for a tag selection that hands the chosen tag to the fragment's list presenter as its
 * filter; position 0 maps to an empty filter.
 */
package app.home.tags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HomeTagFilter extends Lambda<Unit> implements Function2<String, Integer, Unit> {
    public final HomeFragment fragment;

    public HomeTagFilter(HomeFragment f) {
        super(2);
        this.fragment = f;
    }

    @Override
    public Unit invoke(String tag, Integer index) {
        int intValue = index.intValue();
        // Example: ("Sports", 0) sets "", while ("Sports", 2) sets "Sports"; the tag text at
        // position 0 is ignored.
        if (intValue == 0) {
            this.fragment.getListPresenter().setFilter("");
        } else {
            this.fragment.getListPresenter().setFilter(tag);
        }
        return Unit.INSTANCE;
    }
}
