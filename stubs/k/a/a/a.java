// Stands in for dagger.hilt.android.ActivityRetainedLifecycle (absent from hilt-android 2.28-alpha).
package k.a.a;

public interface a {

    /** ActivityRetainedLifecycle.addOnClearedListener. */
    void addOnClearedListener(OnClearedListener listener);

    /** ActivityRetainedLifecycle.removeOnClearedListener. */
    void removeOnClearedListener(OnClearedListener listener);

    /** ActivityRetainedLifecycle.OnClearedListener: told once the retained component is cleared. */
    interface OnClearedListener {
        void onCleared();
    }
}
