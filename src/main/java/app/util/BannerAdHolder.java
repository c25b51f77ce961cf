package app.util;

/**
 * The banner ad of a screen, over the ads stand-in: it builds and keeps the request; loading marks
 * it loaded and nothing is shown.
 */
public final class BannerAdHolder {
    public final e.g.b.b.a.e_2.a.Request request;
    private boolean loaded;

    public BannerAdHolder(e.g.b.b.a.e_2.a requestBuilder) {
        this.request = requestBuilder.build();
    }

    /** Loads the banner for the kept request (stand-in: no network, no view). */
    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
