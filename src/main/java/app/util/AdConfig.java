/*
 * Reads the publisher id string resource once, at construction. Coroutines.buildAdRequest attaches
 * it to each request under PUBLISHER_ID_KEY.
 */
package app.util;

import android.content.Context;

import com.zalratec.iptv.R;

/**
 * What every ad request of one activity carries: the publisher id from resources. The ads are
 * stand-ins, so nothing is sent anywhere.
 */
public final class AdConfig {
    /** The request extra under which the publisher id travels. */
    public static final String PUBLISHER_ID_KEY = "publisher_id";

    public final String publisherId;

    public AdConfig(Context context) {
        this.publisherId = context.getString(R.string.admob_publisher_id);
    }
}
