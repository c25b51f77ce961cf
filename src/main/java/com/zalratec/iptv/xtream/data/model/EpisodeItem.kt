/*
 * Describes one episode, its sources and its nested playback details.
 */
package com.zalratec.iptv.xtream.data.model

data class EpisodeItem(
    val dbid: Int,
    var seasonId: Int,
    val id: String,
    val title: String,
    val season: Int,
    val added: String,
    val container_extension: String,
    val custom_sid: String,
    val direct_source: String,
    val episode_num: Int,
    val info: EpisodeInfo
)
