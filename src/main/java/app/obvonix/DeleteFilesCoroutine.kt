/*
 * Deletes a set of file records through the view model's repository and reports progress as
 * DownloadState values into a LiveData builder scope. An instance is used where a suspend
 * (LiveDataScope) -> Unit block is expected. Invoking it emits loading, then either a success
 * message with the count or a failure carrying the caught exception.
 */
package app.obvonix

import com.zalratec.iptv.download.DownloadState.DownloadFailure
import com.zalratec.iptv.download.DownloadState.DownloadLoading
import com.zalratec.iptv.download.DownloadState
import com.zalratec.iptv.download.DownloadState.DownloadSuccess
import com.zalratec.iptv.ui.obvonix.ObvoNixViewModel
import androidx.lifecycle.LiveDataScope

class DeleteFilesCoroutine(
    private val viewModel: ObvoNixViewModel,
    private val fileIds: Set<Int>
) : suspend (LiveDataScope<DownloadState>) -> Unit {
    constructor(viewModel: ObvoNixViewModel, fileIds: Set<Int>, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, fileIds)

    override suspend operator fun invoke(scope: LiveDataScope<DownloadState>) {
        try {
            scope.emit(DownloadLoading("Delete files ..."))
            if (fileIds.isEmpty()) {
                scope.emit(DownloadSuccess("No files selected!"))
                return
            }

            // Deletes one id at a time; an exception stops the loop and leaves earlier deletions
            // in place.
            fileIds.forEach { viewModel.repository.deleteFile(it) }

            scope.emit(DownloadSuccess("${fileIds.size} files deleted successfully"))
        } catch (e: Exception) {
            scope.emit(DownloadFailure(e))
        }
    }
}
