/*
 * Holds one Gson instance shared by both directions of the EpisodeInfo conversion, so writing and
 * reading use the same settings.
 */
package app.serie.data.local;

import com.google.gson.Gson;
import com.zalratec.iptv.xtream.data.model.EpisodeInfo;

/**
 * The type converter of EpisodeItem.info: EpisodeInfo is stored as its JSON text. XtreamDaoImpl
 * writes it with {@link #gson}; EpisodeDataSource reads it back with {@link #toEpisodeInfo}.
 */
public final class GsonHolder {
    public static final GsonHolder INSTANCE = new GsonHolder();
    public static final Gson gson = new Gson();

    public EpisodeInfo toEpisodeInfo(String json) {
        // A null or empty string gives null.
        return gson.fromJson(json, EpisodeInfo.class);
    }
}
