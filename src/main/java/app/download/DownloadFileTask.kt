/*
 * Each invoke builds a new DownloadFlow, so when liveData restarts an unfinished block it begins a
 * fresh flow with the same url and directory.
 */
package app.download

import androidx.lifecycle.LiveDataScope
import com.zalratec.iptv.download.DownloadState

/** DownloadFlow as the block of `liveData {}`: downloads url into directory and emits the states. */
class DownloadFileTask(
    private val viewModel: FileDownloadViewModel,
    private val url: String,
    private val directory: String?
) : suspend (LiveDataScope<DownloadState>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<DownloadState>) {
        DownloadFlow(viewModel, url, directory).execute(scope)
    }
}
