/*
 * Holds a series' descriptive metadata; every field is a required immutable value.
 */
package com.zalratec.iptv.xtream.data.model

data class SerieInfo(
    val backdrop_path: List<String>,
    val cast: String,
    val category_id: String,
    val cover: String,
    val director: String,
    val episode_run_time: String,
    val genre: String,
    val last_modified: String,
    val name: String,
    val plot: String,
    val rating: String,
    val rating_5based: Double,
    val releaseDate: String,
    val youtube_trailer: String
)
