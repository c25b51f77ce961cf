package com.zalratec.iptv.data.entities

/** A playlist file row of the `files` table. `date` is the insertedOn column, `isCurrent` the current flag. */
data class IpTvFile(
    @JvmField var id: Int = 0,
    @JvmField var title: String = "",
    @JvmField var path: String = "",
    @JvmField var date: String = "",
    @JvmField var lastModified: String = "",
    @JvmField var isCurrent: Boolean = false
)
