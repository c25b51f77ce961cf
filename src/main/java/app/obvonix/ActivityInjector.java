package app.obvonix;

import com.zalratec.iptv.ui.obvonix.ObvoNixActivity;

/**
 * The activity component must implement this, or the cast in ObvoNixBaseActivity.onCreate fails.
 */
public interface ActivityInjector {
    void inject(ObvoNixActivity obvoNixActivity);
}
