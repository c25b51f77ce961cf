/*
 * Pairs server details with user details as a single immutable account value.
 */
package com.zalratec.iptv.xtream.data.model

data class AccountResponse(
    val server_info: ServerInfo,
    val user_info: UserInfo
)
