// Stands in for dagger.hilt.android.ActivityRetainedLifecycle (absent from hilt-android 2.28-alpha).
package dagger.hilt.android;

public interface ActivityRetainedLifecycle {

    void addOnClearedListener(OnClearedListener listener);

    void removeOnClearedListener(OnClearedListener listener);

    /** Told once the retained component is cleared. */
    interface OnClearedListener {
        void onCleared();
    }
}
