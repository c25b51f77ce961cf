/*
 * Bundles a series' metadata, its season list and its episodes grouped by key.
 */
package com.zalratec.iptv.xtream.data.model

data class SerieInfoResponse(
    val episodes: HashMap<Any, List<EpisodeItem>>,
    val info: SerieInfo,
    val seasons: List<XtreamSeason>
)
