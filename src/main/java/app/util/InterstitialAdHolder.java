/*
 * Keeps the request of one screen's interstitial, built once from the builder, and a single loaded
 * flag that load sets and a successful show clears. Each load therefore allows at most one
 * successful show, and show turns down a finishing activity.
 */
package app.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

/**
 * The interstitial ad of a screen, over the ads stand-in: it builds and keeps the request. A load
 * makes one show possible; showing uses the load up and displays nothing.
 */
public final class InterstitialAdHolder {
    public final AdRequest request;
    private boolean loaded;

    public InterstitialAdHolder(AdRequest.Builder requestBuilder) {
        this.request = requestBuilder.build();
    }

    /** Loads an interstitial for the kept request (stand-in: no network). */
    public void load() {
        loaded = true;
    }

    /**
     * Shows the loaded interstitial over the activity (stand-in: nothing appears). Returns false
     * when none was loaded; otherwise the load is used up and true is returned.
     */
    public boolean show(Activity activity) {
        // A finishing activity also gets false, and the flag stays set, so the load is kept for a
        // later show.
        if (!loaded || activity.isFinishing()) {
            return false;
        }
        loaded = false;
        return true;
    }
}
