/*
 * Describes a stored account; isDataLoaded is the only mutable field and starts false, while port,
 * status and dates may be null.
 */
package com.zalratec.iptv.xtream.data.model

data class XtreamAccount(
    val id: Int,
    val name: String,
    val username: String,
    val password: String,
    val url: String,
    val port: String?,
    val status: String?,
    val created_at: String?,
    val exp_date: String?,
    var isDataLoaded: Boolean = false
)
