package app.main;

import com.zalratec.iptv.ui.main.MainActivity;

/**
 * Implemented by the object that generatedComponent() returns; onCreate casts to it.
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
