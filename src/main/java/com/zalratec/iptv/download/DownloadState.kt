/*
 * Closed set of three task states that callers tell apart with instanceof; a loading state
 * defaults to an empty message and progress 0.
 */
package com.zalratec.iptv.download

/** The state of a long task: a download, a parse, a delete, a login or a fetch. */
sealed class DownloadState {
    data class DownloadLoading(@JvmField val message: String = "", @JvmField val progress: Int = 0) : DownloadState()
    data class DownloadSuccess(@JvmField val data: Any?) : DownloadState()
    data class DownloadFailure(@JvmField val error: Exception) : DownloadState()
}
