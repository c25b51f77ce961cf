package com.zalratec.iptv.download

/** The state of a long task: a download, a parse, a delete, a login or a fetch. */
sealed class DownloadState {
    data class DownloadLoading(val message: String = "", val progress: Int = 0) : DownloadState()
    data class DownloadSuccess(val data: Any?) : DownloadState()
    data class DownloadFailure(val error: Exception) : DownloadState()
}
