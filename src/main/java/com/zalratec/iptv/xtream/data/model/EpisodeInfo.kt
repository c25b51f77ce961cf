/*
 * Holds an episode's bitrate and its duration as text and as seconds.
 */
package com.zalratec.iptv.xtream.data.model

data class EpisodeInfo(
    val bitrate: Int,
    val duration: String,
    val duration_secs: Int
)
