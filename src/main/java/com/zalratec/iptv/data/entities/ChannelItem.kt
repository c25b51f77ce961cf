/*
 * Mutable data class for one stored channel; every field has a default, so it can be built empty
 * and filled field by field.
 */
package com.zalratec.iptv.data.entities

/** A channel row of the `channels` table; `url` is the streamURL column. */
data class ChannelItem(
    @JvmField var id: Long = 0,
    @JvmField var fileId: Int = 0,
    @JvmField var favorite: Boolean = false,
    @JvmField var channelName: String? = null,
    @JvmField var duration: Long = -1,
    @JvmField var url: String? = null,
    @JvmField var logoURL: String? = null,
    @JvmField var groupTitle: String? = null,
    @JvmField var type: String? = null,
    @JvmField var dlnaExtras: String? = null,
    @JvmField var plugin: String? = null
) {
    fun getId(): Long = id
    fun setFavorite(value: Boolean) {
        favorite = value
    }
}
