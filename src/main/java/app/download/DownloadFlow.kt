/*
 * Runs one download and reports it through the LiveData scope. It emits a loading state first,
 * then either success with the saved path or failure with the exception, which is also logged
 * under the view model's name.
 */
package app.download

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.zalratec.iptv.download.DownloadState

class DownloadFlow(
    private val viewModel: FileDownloadViewModel, private val url: String, private val directory: String?
)
{
    suspend fun execute(scope: LiveDataScope<DownloadState>)
    {
        scope.emit(DownloadState.DownloadLoading("Downloading..."))

        try
        {
            // A null directory becomes "", so the file is written at "/" plus its name.
            val outFile = DownloadFile.downloadFile(url, directory ?: "")
            scope.emit(DownloadState.DownloadSuccess(outFile))
        }
        catch (ex: Exception)
        {
            scope.emit(DownloadState.DownloadFailure(ex))

            Log.e(viewModel.viewModelName, "downloadFile: ", ex)
        }
    }
}
