package app.obvonix

import android.util.Log
import app.data.file.FileEntry
import app.data.state.DownloadFailure
import app.data.state.DownloadLoading
import app.data.state.DownloadState
import app.data.state.DownloadSuccess
import app.playlist.model.PlaylistParser
import com.zalratec.iptv.ui.obvonix.ObvoNixViewModel
import g.r.b0
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ParseFileCoroutine(
    private val viewModel: ObvoNixViewModel,
    private val filePath: String
) {
    suspend operator fun invoke(scope: b0<DownloadState>) {
        scope.a(DownloadLoading("Parsing start..."))

        val file = File(filePath)
        // A missing file fails before any database write, so there is nothing to roll back.
        if (!file.exists()) {
            scope.a(DownloadFailure(Exception("File not found")))
            return
        }

        // -1 means no record has been inserted yet, so the catch block deletes only a record
        // created by this call.
        var insertedFileId = -1
        try {
            // Both dates use the same MEDIUM style: downloadedDate comes from the file's
            // modification time, parsedDate from the current time.
            val d =
                SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM)
            val newFileEntry = FileEntry(
                id = 0,
                name = file.name,
                path = file.path,
                downloadedDate = d.format(Date(file.lastModified())),
                parsedDate = d.format(Date()),
                isRemoteFile = false
            )
            insertedFileId = viewModel.repository.dao.insertFile(newFileEntry).toInt()
            // An id of zero or less counts as a failed insert, and parsing is skipped.
            if (insertedFileId <= 0) {
                scope.a(DownloadFailure(Exception("Filed to insert file !")))
                return
            }
            scope.a(DownloadLoading("Parsing start..."))
            val parsed = PlaylistParser().parse(insertedFileId, File(filePath))
            scope.a(DownloadLoading("Saving channels..."))
            val inserted = viewModel.repository.dao.insertChannels(parsed)
            viewModel.repository.updateFile(insertedFileId, 0L)
            scope.a(DownloadSuccess("${inserted.size} channels added successfully"))
        } catch (e: Exception) {
            // Remove the file record inserted before the failure
            if (insertedFileId != -1) {
                viewModel.repository.deleteFile(insertedFileId)
            }
            scope.a(DownloadFailure(e))
            Log.e("ObvoNixViewModel", "parseFile: ", e)
        }
    }
}
