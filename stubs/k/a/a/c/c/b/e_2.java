// Stands in for Hilt's ActivityRetainedComponentManager.Lifecycle: the ActivityRetainedLifecycle kept by a retained component.
package k.a.a.c.c.b;

import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class e_2 implements k.a.a.a {
    private final Set<OnClearedListener> listeners = new LinkedHashSet<>();
    private boolean onClearedDispatched;

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        assertMainThread();
        if (onClearedDispatched) {
            throw new IllegalStateException(
                    "There was a race between the call to add/remove an OnClearedListener and onCleared. "
                            + "This can happen when posting to the Main thread from a background thread, "
                            + "which is not supported.");
        }
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        assertMainThread();
        if (onClearedDispatched) {
            throw new IllegalStateException(
                    "There was a race between the call to add/remove an OnClearedListener and onCleared. "
                            + "This can happen when posting to the Main thread from a background thread, "
                            + "which is not supported.");
        }
        listeners.remove(listener);
    }

    /** Tells every listener that the retained component is gone; later add/remove calls fail. */
    public void dispatchOnCleared() {
        assertMainThread();
        onClearedDispatched = true;
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }

    private static void assertMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
    }
}
