/*
 * Builds the AdRequest once, from the builder it is given, and keeps it in request for the
 * screen's later load calls.
 */
package app.util;

import com.google.android.gms.ads.AdRequest;

/**
 * The banner ad of a screen, over the ads stand-in: it builds and keeps the request; loading shows
 * nothing.
 */
public final class BannerAdHolder {
    public final AdRequest request;

    public BannerAdHolder(AdRequest.Builder requestBuilder) {
        this.request = requestBuilder.build();
    }

    /** Loads the banner for the kept request (stand-in: no network, no view). */
    public void load() {
    }
}
