package app.obvonix

import app.data.state.DownloadFailure
import app.data.state.DownloadLoading
import app.data.state.DownloadState
import app.data.state.DownloadSuccess
import com.zalratec.iptv.ui.obvonix.ObvoNixViewModel
import g.r.b0

class DeleteFilesCoroutine(
    private val viewModel: ObvoNixViewModel,
    private val fileIds: Set<Int>
) {
    suspend operator fun invoke(scope: b0<DownloadState>) {
        try {
            scope.a(DownloadLoading("Delete files ..."))
            // An empty selection ends as a success, and the repository is never called.
            if (fileIds.isEmpty()) {
                scope.a(DownloadSuccess("No files selected!"))
                return
            }

            // An exception stops the loop and ends as a DownloadFailure, while files deleted
            // before it stay deleted.
            fileIds.forEach { viewModel.repository.deleteFile(it) }

            scope.a(DownloadSuccess("${fileIds.size} files deleted successfully"))
        } catch (e: Exception) {
            scope.a(DownloadFailure(e))
        }
    }
}
