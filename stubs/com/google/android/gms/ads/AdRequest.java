// Stands in for the Mobile Ads SDK's AdRequest and its Builder (not served): builds a plain request object; nothing is fetched or shown.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The built request: an immutable copy of the extras. */
public final class AdRequest {
    /**
     * The SDK's AdRequest has no such field; its extras sit in per-adapter Bundles behind getters.
     */
    public final Map<String, String> extras;

    AdRequest(Map<String, String> extras) {
        this.extras = Collections.unmodifiableMap(new LinkedHashMap<>(extras));
    }

    public static final class Builder {
        private final Map<String, String> extras = new LinkedHashMap<>();

        /** Adds one key/value pair sent with the request (the SDK's network extras, flattened). */
        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
