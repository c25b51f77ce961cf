/*
 * Drives a URL download form from DownloadState updates. While loading, it hides the content and
 * locks the URL field. On success, it passes the file path to the fragment's callback and
 * dismisses the fragment. Failure or any other state shows the form again.
 */
package app.download

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.zalratec.iptv.download.DownloadState
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText

class DownloadStateObserver(
    private val fragment: UrlInputFragment,
    private val contentView: View?,
    private val progressBar: ProgressBar?,
    private val urlInput: TextInputEditText
) : Observer<DownloadState?> {

    override fun onChanged(t: DownloadState?) {
        // A null state is ignored, so the views stay as they were.
        t?.let {
            when (it) {
                is DownloadState.DownloadLoading -> {
                    contentView?.visibility = View.INVISIBLE
                    progressBar?.visibility = View.VISIBLE
                    urlInput.isEnabled = false
                }
                is DownloadState.DownloadSuccess -> {
                    // contentView is forced non-null here, so a success state with no content view
                    // throws.
                    Snackbar.make(contentView!!, "Download success", Snackbar.LENGTH_SHORT).show()
                    // Success data must be the file path as a String, and any other type fails the
                    // cast.
                    val filePath = it.data as String
                    Log.i(fragment.logTag, "downloaded file : $filePath")
                    fragment.onFileDownloaded.invoke(filePath)
                    fragment.dismiss()
                }
                is DownloadState.DownloadFailure -> {
                    progressBar?.visibility = View.INVISIBLE
                    contentView?.visibility = View.VISIBLE
                    urlInput.isEnabled = true
                    // The failure message is shown on the field, and focus returns there for
                    // another try.
                    urlInput.error = it.error.message
                    urlInput.requestFocus()
                }
                else -> {
                    progressBar?.visibility = View.INVISIBLE
                    contentView?.visibility = View.VISIBLE
                    urlInput.isEnabled = true
                }
            }
        }
    }
}
