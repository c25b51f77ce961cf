// Stands in for the retained lifecycle that a retained component hands out: it keeps the listeners added to it.
package k.a.a.c.c.b;

import dagger.hilt.android.ActivityRetainedLifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public final class e_2 implements ActivityRetainedLifecycle {
    /**
     * Listeners stored here are never called, unlike in Hilt.
     */
    private final Set<OnClearedListener> listeners = new LinkedHashSet<>();

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        listeners.remove(listener);
    }
}
