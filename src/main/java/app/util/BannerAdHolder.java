package app.util;

/**
 * The banner ad of a screen, over the ads stand-in: it builds and keeps the request; loading shows
 * nothing.
 */
public final class BannerAdHolder {
    public final e.g.b.b.a.e_2.a.Request request;

    public BannerAdHolder(e.g.b.b.a.e_2.a requestBuilder) {
        this.request = requestBuilder.build();
    }

    /** Loads the banner for the kept request (stand-in: no network, no view). */
    public void load() {
    }
}
