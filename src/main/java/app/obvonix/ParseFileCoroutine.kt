/*
 * Imports a playlist file from disk and reports progress as DownloadState values into a LiveData
 * scope. It records the file as a new entry, parses its channels, stores them and then calls
 * updateFile on the entry. The entry is inserted before parsing so that the parser can tag each
 * channel with the new file id. An exception after the insert deletes that record again and emits
 * a failure.
 */
package app.obvonix

import android.util.Log
import com.zalratec.iptv.data.entities.IpTvFile as FileEntry
import com.zalratec.iptv.download.DownloadState.DownloadFailure
import com.zalratec.iptv.download.DownloadState.DownloadLoading
import com.zalratec.iptv.download.DownloadState
import com.zalratec.iptv.download.DownloadState.DownloadSuccess
import app.playlist.model.PlaylistParser
import com.zalratec.iptv.ui.obvonix.ObvoNixViewModel
import androidx.lifecycle.LiveDataScope
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ParseFileCoroutine(
    private val viewModel: ObvoNixViewModel,
    private val filePath: String
) : suspend (LiveDataScope<DownloadState>) -> Unit {
    override suspend operator fun invoke(scope: LiveDataScope<DownloadState>) {
        scope.emit(DownloadLoading("Parsing start..."))

        val file = File(filePath)
        if (!file.exists()) {
            scope.emit(DownloadFailure(Exception("File not found")))
            return
        }

        // Stays -1 until the insert returns, so the catch block deletes nothing when the insert
        // itself throws.
        var insertedFileId = -1
        try {
            val d =
                SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM)
            // date holds the file's on-disk modification time, and lastModified holds the import
            // time, both formatted as medium-style locale dates.
            val newFileEntry = FileEntry(
                id = 0,
                title = file.name,
                path = file.path,
                date = d.format(Date(file.lastModified())),
                lastModified = d.format(Date()),
                isCurrent = false
            )
            insertedFileId = viewModel.repository.dao.insertFile(newFileEntry).toInt()
            // A non-positive id counts as a failed insert; this path returns without a rollback.
            if (insertedFileId <= 0) {
                scope.emit(DownloadFailure(Exception("Filed to insert file !")))
                return
            }
            scope.emit(DownloadLoading("Parsing start..."))
            val parsed = PlaylistParser().parse(insertedFileId, File(filePath))
            scope.emit(DownloadLoading("Saving channels..."))
            val inserted = viewModel.repository.dao.insertChannels(parsed)
            viewModel.repository.updateFile(insertedFileId, 0L)
            scope.emit(DownloadSuccess("${inserted.size} channels added successfully"))
        } catch (e: Exception) {
            // Remove the file record inserted before the failure
            if (insertedFileId != -1) {
                viewModel.repository.deleteFile(insertedFileId)
            }
            scope.emit(DownloadFailure(e))
            Log.e("ObvoNixViewModel", "parseFile: ", e)
        }
    }
}
