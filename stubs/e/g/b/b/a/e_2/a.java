// Stands in for the Mobile Ads SDK's AdRequest.Builder (not served): builds a plain request object; nothing is fetched or shown.
package e.g.b.b.a.e_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class a {
    private final Map<String, String> extras = new LinkedHashMap<>();

    /** Adds one key/value pair sent with the request (AdRequest.Builder.addNetworkExtrasBundle, flattened). */
    public a addExtra(String key, String value) {
        extras.put(key, value);
        return this;
    }

    /** AdRequest.Builder.build(). */
    public Request build() {
        return new Request(extras);
    }

    /** The built request: an immutable copy of the extras. */
    public static final class Request {
        public final Map<String, String> extras;

        Request(Map<String, String> extras) {
            this.extras = Collections.unmodifiableMap(new LinkedHashMap<>(extras));
        }
    }
}
