/*
 * Holds one live stream record; only its Int fields lack defaults.
 */
package com.zalratec.iptv.xtream.data.model

/**
 * accountId is var and counts in equals and hashCode, so reassigning it changes equality.
 */
data class XtreamLiveStream(
    val id: Int,
    var accountId: Int,
    val name: String? = null,
    val added: String? = null,
    val category_id: String? = null,
    val custom_sid: String? = null,
    val direct_source: String? = null,
    val epg_channel_id: String? = null,
    val is_adult: String? = null,
    val stream_icon: String? = null,
    val stream_id: Int,
    val stream_type: String? = null,
    val tv_archive: Int,
    val tv_archive_duration: Int
)
