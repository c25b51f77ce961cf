/*
 * Holds one user's account details; counts, dates and the trial flag are kept as strings, while
 * auth is an integer.
 */
package com.zalratec.iptv.xtream.data.model

data class UserInfo(
    val username: String,
    val password: String,
    val status: String,
    val created_at: String,
    val exp_date: String,
    val active_cons: String,
    val allowed_output_formats: List<String>,
    val auth: Int,
    val is_trial: String,
    val max_connections: String,
    val message: String
)
