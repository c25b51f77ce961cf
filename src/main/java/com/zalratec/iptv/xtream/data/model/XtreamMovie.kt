/*
 * Holds one movie record; id, accountId and stream_id are required, and rating_5based is a
 * nullable Double.
 */
package com.zalratec.iptv.xtream.data.model

data class XtreamMovie(
    val id: Int,
    var accountId: Int,
    val name: String? = null,
    val stream_id: Int,
    val stream_type: String? = null,
    val added: String? = null,
    val category_id: String? = null,
    val container_extension: String? = null,
    val rating_5based: Double? = null,
    val stream_icon: String? = null
)
