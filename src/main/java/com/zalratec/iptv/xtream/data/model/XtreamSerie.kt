package com.zalratec.iptv.xtream.data.model

/**
 * A series of an account's catalogue (a `get_series` entry). The row's id is the Xtream
 * series_id, so the dataLoaded flag ("seasons and episodes stored") is read and set by that id.
 */
data class XtreamSerie(
    var id: Int = 0,
    var accountId: Int = 0,
    val name: String? = null,
    val cover: String? = null,
    val category_id: String? = null,
    val last_modified: String? = null,
    val series_id: Int = 0,
    val plot: String? = null,
    val rating: String? = null,
    val rating_5based: Double? = null,
    val releaseDate: String? = null,
    val youtube_trailer: String? = null,
    var dataLoaded: Boolean = false
)
